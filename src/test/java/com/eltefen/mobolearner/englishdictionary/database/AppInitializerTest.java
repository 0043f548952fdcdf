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
public class AppInitializerTest {

    @Test
    public void favouritesAreTheFlaggedPartOfAllWords() throws Exception {
        AppInitializer.saveWord(new WordEntry("apple", "false", "{\"fav\":\"false\",\"time\":\"1\"}", "1"));
        AppInitializer.saveWord(new WordEntry("book", "false", "{\"fav\":\"false\",\"time\":\"2\"}", "2"));
        AppInitializer.saveFavourite("book", "true", "{\"fav\":\"false\",\"time\":\"2\"}");
        assertEquals(Set.of("apple", "book"), AppInitializer.getWords(false).keySet());
        assertEquals(Set.of("book"), AppInitializer.getWords(true).keySet());
        assertEquals("true", new JSONObject(AppInitializer.findWord("book").getJson()).getString("fav"));
        assertNull(AppInitializer.findWord("cat"));

        AppInitializer.saveFavourite("book", "false", AppInitializer.findWord("book").getJson());
        assertEquals(Set.of(), AppInitializer.getWords(true).keySet());
    }
}
