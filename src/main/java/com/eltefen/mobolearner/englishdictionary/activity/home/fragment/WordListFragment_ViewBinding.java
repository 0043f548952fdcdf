/*
 * Links WordListFragment's RecyclerView field to the view with that id, and clears it on unbind.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.biotuandroidAplica.biologytu.R;

public class WordListFragment_ViewBinding implements Unbinder {
    private WordListFragment target;

    public WordListFragment_ViewBinding(WordListFragment target, View source) {
        this.target = target;

        // Fails at bind time if recycler_view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WordListFragment target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
