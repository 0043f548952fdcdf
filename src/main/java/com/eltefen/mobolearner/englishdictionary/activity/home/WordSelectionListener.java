/*
 * Implemented by the context of WordListAdapter, which casts to it on each tap.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

/**
 * Told when a row of the word list is tapped.
 */
public interface WordSelectionListener {

    void onWordSelected(int position, String word);
}
