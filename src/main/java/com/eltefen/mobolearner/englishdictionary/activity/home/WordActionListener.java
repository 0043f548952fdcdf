/*
 * Callbacks a word page sends to its host, which decides how to speak, search or store.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

/**
 * What a word page asks of its host: speak a text, search a word, or take an entry's new JSON.
 */
public interface WordActionListener {

    void onSpeakRequested(String text);

    void onSearchRequested(String word);

    void onWordUpdated(String word, String json);
}
