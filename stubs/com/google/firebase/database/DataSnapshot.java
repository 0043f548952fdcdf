// Stand-in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the value at a
// path, an org.json value whose toString is its JSON text, or null where the tree has none.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Firebase gives Map, List or boxed values here, not org.json ones.
     */
    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
