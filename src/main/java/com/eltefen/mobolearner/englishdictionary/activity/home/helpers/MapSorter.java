/*
 * Returns a new LinkedHashMap holding the input's entries in sorted order, either by key or by a
 * "time" string found inside each value parsed as JSON. The input map is not modified. Both
 * methods copy the entries to a list, sort it with an anonymous comparator, and rebuild an
 * insertion-ordered map.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.helpers;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MapSorter {

    public static <K extends Comparable, V extends Comparable> Map<K, V> sortByKey(Map<K, V> map, boolean ascending) {
        // Collections.sort is stable, so entries that compare equal keep their original relative
        // order.
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                return compareEntries((Map.Entry<K, V>) (o1), (Map.Entry<K, V>) (o2));
            }

            public int compareEntries(Map.Entry<K, V> e1, Map.Entry<K, V> e2) {
                // Descending order is produced by swapping the operands, not by negating the
                // result.
                return ascending ? e1.getKey().compareTo(e2.getKey()) : e2.getKey().compareTo(e1.getKey());
            }
        });

        // LinkedHashMap keeps insertion order, so the sorted order survives the copy.
        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Each value's toString must be a JSON object with a "time" field. A missing or unparsable
     * value is treated as an empty time, which sorts as smaller than any non-empty time.
     */
    public static <K extends Comparable, V extends Comparable> Map<K, V> sortByTime(Map<K, V> map, boolean ascending) {
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                return compareEntries((Map.Entry<K, V>) (o1), (Map.Entry<K, V>) (o2));
            }

            public int compareEntries(Map.Entry<K, V> e1, Map.Entry<K, V> e2) {
                String time1 = "";
                String time2 = "";
                try {
                    time1 = new JSONObject(e1.getValue().toString()).getString("time");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    time2 = new JSONObject(e2.getValue().toString()).getString("time");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Times are compared as strings, character by character: "1000" comes before
                // "999", but equal-length millisecond strings order numerically. With ascending
                // true, the larger time string comes first.
                return ascending ? time2.compareTo(time1) : time1.compareTo(time2);
            }
        });

        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
