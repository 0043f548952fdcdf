/*
 * Carries the four column values of a word row, all as strings, to and from WordDatabase
 * unchanged.
 */
package com.eltefen.mobolearner.englishdictionary.database;

/**
 * One row of the local word store: the word, its favourite flag ("true" or "false"), its JSON
 * definition and the time it was saved, in milliseconds as text.
 */
public class WordEntry {

    private String word;
    private String fav;
    private String json;
    private String time;

    /**
     * Values are stored as given. Nothing checks the flag's spelling or the time's format.
     */
    public WordEntry(String word, String fav, String json, String time) {
        this.word = word;
        this.fav = fav;
        this.json = json;
        this.time = time;
    }

    public String getWord() {
        return word;
    }

    public String getFav() {
        return fav;
    }

    public String getJson() {
        return json;
    }

    public String getTime() {
        return time;
    }
}
