/*
 * Reads a JSON asset whose keys each map to an array of strings, and flattens every array into one
 * list of words. readAsset loads a whole asset as a UTF-8 string, or returns null if it cannot be
 * read.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.helpers;

import android.content.Context;

import com.eltefen.mobolearner.englishdictionary.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordsLoader {

    public static ArrayList<String> loadWords(Context context) {

        ArrayList<String> words = new ArrayList<>();
        try {
            // The asset maps each key to an array of words
            JSONObject obj = new JSONObject(readAsset(context, "raw_ords"));
            Iterator iter = obj.keys();
            ArrayList<String> letters = new ArrayList<String>();
            while (iter.hasNext()) {
                letters.add((String) iter.next());
            }
            // Words come grouped by key in the key iteration order, and each array keeps its own
            // order.
            for (int i = 0; i < letters.size(); i++) {
                JSONArray letterWords = obj.getJSONArray(letters.get(i));
                for (int j = 0; j < letterWords.length(); j++) {
                    words.add(letterWords.getString(j));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            AppUtils.log("SOME_TAG", "");
        }
        return words;
    }

    /**
     * The asset is read into a buffer sized from available() in a single read, then decoded as
     * UTF-8.
     */
    public static String readAsset(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // null signals a read failure. Callers that parse the result must handle it.
            return null;
        }
        return json;
    }


}
