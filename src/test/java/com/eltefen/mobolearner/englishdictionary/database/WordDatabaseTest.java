/*
 * Saves two words through WordDatabase and flags one as favourite. It then checks that
 * getWords(false) returns every saved word, getWords(true) only the flagged ones, and findWord the
 * stored entry, or null for an unsaved word. Clearing the flag must empty the favourites again.
 */
package com.eltefen.mobolearner.englishdictionary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local word store that the application opens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class WordDatabaseTest {

    @Test
    public void favouritesAreTheFlaggedPartOfAllWords() throws Exception {
        WordDatabase.saveWord(new WordEntry("apple", "false", "{\"fav\":\"false\",\"time\":\"1\"}", "1"));
        WordDatabase.saveWord(new WordEntry("book", "false", "{\"fav\":\"false\",\"time\":\"2\"}", "2"));
        // The JSON passed in still says "fav":"false", yet findWord later reads "true" from it, so
        // saveFavourite must write the new flag into the stored JSON.
        WordDatabase.saveFavourite("book", "true", "{\"fav\":\"false\",\"time\":\"2\"}");
        assertEquals(Set.of("apple", "book"), WordDatabase.getWords(false).keySet());
        assertEquals(Set.of("book"), WordDatabase.getWords(true).keySet());
        assertEquals("true", new JSONObject(WordDatabase.findWord("book").getJson()).getString("fav"));
        assertNull(WordDatabase.findWord("cat"));

        // Reuses the JSON that findWord returned; once the flag is cleared, no word may remain
        // among the favourites.
        WordDatabase.saveFavourite("book", "false", WordDatabase.findWord("book").getJson());
        assertEquals(Set.of(), WordDatabase.getWords(true).keySet());
    }
}
