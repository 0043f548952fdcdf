/*
 * Shows a vertical, divided RecyclerView of words. setWords replaces the list with the keys of a
 * map and refreshes the adapter if one exists. The adapter is created in onViewCreated from the
 * words field, so words set before the view exists are still shown.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.biotuandroidAplica.biologytu.R;
import com.eltefen.mobolearner.englishdictionary.activity.home.ListDividerDecoration;
import com.eltefen.mobolearner.englishdictionary.activity.home.WordListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WordListFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private WordListAdapter adapter;
    /**
     * Starts empty so the adapter always gets a non-null list.
     */
    private ArrayList<String> words = new ArrayList<>();

    public static WordListFragment newInstance() {
        WordListFragment fragment = new WordListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_word_list, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Declares that item changes do not resize the RecyclerView itself, letting it skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.requestLayout();
        recyclerView.setLayoutManager(linearLayoutManager);
        // Divider decoration built from the highlight and white color resource ids.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(R.color.list_highlight, R.color.white);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new WordListAdapter(getContext(), words);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the keys are kept and the values are dropped. Order follows the map's iteration order,
     * which a HashMap does not define.
     */
    public void setWords(HashMap<String, String> words) {

        ArrayList<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : words.entrySet()) {
            list.add(entry.getKey());
        }
        this.words = list;
        // Before onViewCreated the adapter is still null. The list is then only stored, and
        // setupRecyclerView picks it up later.
        if (adapter != null) {
            adapter.updateWords(this.words);
            adapter.notifyDataSetChanged();
        }
    }


}
