/*
 * Checks that MapSorter orders a word-to-JSON map by word and by each entry's JSON "time" field
 * compared as strings, each way. Every check reads the key order of the returned map.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.helpers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapSorterTest {

    /**
     * A HashMap gives no reliable input order, so any order seen must come from the sort. As
     * numbers the times run 999, 1000, 2000, but as text they run "1000", "2000", "999", so the
     * two comparisons must differ.
     */
    private static final Map<String, String> WORDS = new HashMap<>(Map.of(
            "apple", "{\"time\":\"999\"}",
            "book", "{\"time\":\"1000\"}",
            "cat", "{\"time\":\"2000\"}"));

    /**
     * Copied into a List because List equality compares order, which Set or Map equality would
     * ignore.
     */
    private static List<String> keys(Map<String, String> map) {
        return new ArrayList<>(map.keySet());
    }

    @Test
    public void sortsByKeyBothWays() {
        assertEquals(List.of("apple", "book", "cat"), keys(MapSorter.sortByKey(WORDS, true)));
        assertEquals(List.of("cat", "book", "apple"), keys(MapSorter.sortByKey(WORDS, false)));
    }

    @Test
    public void sortsByTimeComparedAsText() {
        // As text, "999" is the largest time.
        assertEquals(List.of("apple", "cat", "book"), keys(MapSorter.sortByTime(WORDS, true)));
        // Descending is the exact reverse of ascending, as no two times are equal.
        assertEquals(List.of("book", "cat", "apple"), keys(MapSorter.sortByTime(WORDS, false)));
    }
}
