/*
 * Shows a list of words as tappable rows and reports taps to the hosting context. The word list is
 * read again on every bind. Taps cast the context to WordSelectionListener, so the adapter works
 * only in a context that implements it.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biotuandroidAplica.biologytu.R;

import java.util.ArrayList;

/**
 * One row a word; a tap hands the row's position and word to the context, a WordSelectionListener.
 */
public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> {

    private final Context context;
    private ArrayList<String> words;

    public WordListAdapter(Context context, ArrayList<String> words) {
        this.context = context;
        this.words = words;
    }

    /**
     * Only the list reference is swapped here, so the caller must notify the adapter for the rows
     * to redraw.
     */
    public void updateWords(ArrayList<String> words) {
        this.words = words;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.word_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, int position) {
        final String word = words.get(position);
        holder.wordText.setText(word);
        // The listener reads the holder's adapter position at tap time, so a row moved since
        // binding reports where it is now. The word is still the one captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WordSelectionListener) context).onWordSelected(holder.getAdapterPosition(), word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class WordViewHolder extends RecyclerView.ViewHolder {
        final TextView wordText;

        WordViewHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word_text);
        }
    }
}
