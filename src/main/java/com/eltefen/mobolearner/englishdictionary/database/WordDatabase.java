/*
 * Stores one row per word, holding its favourite flag, JSON and time, all as text. The constructor
 * records itself in a static field, and every static method goes through that field, so none may
 * run before a WordDatabase has been made. Each call opens the database through the helper on
 * demand. Saving replaces any row with the same word, so the table never holds a word twice.
 */
package com.eltefen.mobolearner.englishdictionary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The local store of searched words, on SQLite. The application creates it once at start; the
 * static calls then use that instance.
 */
public class WordDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "words.db";
    private static final String TABLE = "words";
    /**
     * Set by the latest constructor call, so a second instance replaces the one the static methods
     * use.
     */
    private static WordDatabase instance;

    public WordDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        instance = this;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // word is the primary key, which lets saveWord's replace act as an insert-or-update.
        db.execSQL("CREATE TABLE " + TABLE + " (word TEXT PRIMARY KEY, fav TEXT, json TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Maps each stored word to its JSON: the favourites only when favourites is true, else every
     * stored word.
     */
    public static HashMap<String, String> getWords(boolean favourites) {
        HashMap<String, String> words = new HashMap<>();
        // The flag is compared as the exact text "true", so rows saved with any other spelling are
        // not returned as favourites.
        Cursor cursor = favourites
                ? instance.getReadableDatabase().query(TABLE, null, "fav = ?", new String[]{"true"}, null, null, null)
                : instance.getReadableDatabase().query(TABLE, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Because word is unique, each put adds a new key. The map's iteration order does not
            // follow the row order.
            words.put(cursor.getString(cursor.getColumnIndexOrThrow("word")), cursor.getString(cursor.getColumnIndexOrThrow("json")));
        }
        cursor.close();
        return words;
    }

    public static void saveWord(WordEntry wordEntry) {
        ContentValues values = new ContentValues();
        values.put("word", wordEntry.getWord());
        values.put("fav", wordEntry.getFav());
        values.put("json", wordEntry.getJson());
        values.put("time", wordEntry.getTime());
        // CONFLICT_REPLACE removes the old row for the same word and inserts this one, so all four
        // columns take the new values.
        instance.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns null when the word is not stored.
     */
    public static WordEntry findWord(String word) {
        Cursor cursor = instance.getReadableDatabase().query(TABLE, null, "word = ?", new String[]{word}, null, null, null);
        WordEntry wordEntry = null;
        if (cursor.moveToFirst()) {
            wordEntry = new WordEntry(cursor.getString(cursor.getColumnIndexOrThrow("word")),
                    cursor.getString(cursor.getColumnIndexOrThrow("fav")),
                    cursor.getString(cursor.getColumnIndexOrThrow("json")),
                    cursor.getString(cursor.getColumnIndexOrThrow("time")));
        }
        cursor.close();
        return wordEntry;
    }

    /**
     * Stores the new flag for the word, in its column and as "fav" in the JSON kept for it.
     */
    public static void saveFavourite(String word, String fav, String json) {
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        try {
            // If json does not parse, the exception is printed and only the fav column is updated,
            // leaving the stored JSON unchanged.
            values.put("json", new JSONObject(json).put("fav", fav).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Changes nothing when the word has no row, since update never creates one.
        instance.getWritableDatabase().update(TABLE, values, "word = ?", new String[]{word});
    }
}
