// Stand-in for the Firebase Realtime Database's Query (see FirebaseDatabase): a single-value read
// looks its path up in the local tree and answers once, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Query {

    protected final String path;

    Query(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable answer;
        try {
            Object value = FirebaseDatabase.getInstance().readTree();
            for (String part : path.split("/")) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(part) : null;
            }
            // The root path's key is empty here, where Firebase gives null.
            final DataSnapshot snapshot = new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), value);
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            };
        } catch (final Exception e) {
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError(e.toString()));
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
