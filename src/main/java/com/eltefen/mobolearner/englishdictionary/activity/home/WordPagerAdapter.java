/*
 * Keeps two parallel lists, the words and their JSON, which stay index-aligned because every
 * change touches both at the same position. getItem builds a fresh ContentFragment from the pair
 * at a position. Because getItemPosition always answers POSITION_NONE, the pager drops and
 * rebuilds every page after each notifyDataSetChanged.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltefen.mobolearner.englishdictionary.activity.home.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ContentFragment page a word, in the order of the map it was given. Pages are made again
 * whenever the words change.
 */
public class WordPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<String> words = new ArrayList<>();
    private final ArrayList<String> jsons = new ArrayList<>();

    public WordPagerAdapter(FragmentManager fragmentManager, HashMap<String, String> words) {
        super(fragmentManager);
        setWords(words);
    }

    public void setWords(HashMap<String, String> wordMap) {
        words.clear();
        jsons.clear();
        // The order comes from HashMap iteration, which follows neither insertion nor time, so any
        // wanted order has to be applied after this call.
        for (Map.Entry<String, String> entry : wordMap.entrySet()) {
            words.add(entry.getKey());
            jsons.add(entry.getValue());
        }
        notifyDataSetChanged();
    }

    public void addWord(String word, String json) {
        words.add(word);
        jsons.add(json);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0 to getCount() - 1, otherwise set throws.
     */
    public void updateWord(int position, String word, String json) {
        words.set(position, word);
        jsons.set(position, json);
        notifyDataSetChanged();
    }

    public String getWordAt(int position) {
        return words.get(position);
    }

    /**
     * Returns the live list itself, so a caller's changes alter the pager's data without any
     * notify.
     */
    public List<String> getWordList() {
        return words;
    }

    @Override
    public Fragment getItem(int position) {
        return ContentFragment.newInstance(words.get(position), jsons.get(position));
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
