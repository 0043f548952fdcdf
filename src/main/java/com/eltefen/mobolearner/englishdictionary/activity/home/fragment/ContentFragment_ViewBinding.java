/*
 * Links ContentFragment's three view fields to views found by id in an inflated layout, and clears
 * them again on unbind.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.biotuandroidAplica.biologytu.R;

public class ContentFragment_ViewBinding implements Unbinder {
    private ContentFragment target;

    public ContentFragment_ViewBinding(ContentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if a view id is missing or has the wrong type,
        // naming the field in its message.
        target.linear_layout_content = Utils.findRequiredViewAsType(source, R.id.linear_layout_content, "field 'linear_layout_content'", LinearLayout.class);
        target.ic_speaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ic_speaker'", ImageButton.class);
        target.ic_favourite = Utils.findRequiredViewAsType(source, R.id.ic_favourite, "field 'ic_favourite'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ContentFragment target = this.target;
        // Bindings can be cleared only once. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_layout_content = null;
        target.ic_speaker = null;
        target.ic_favourite = null;
    }
}
