// Stand-in for the Firebase Realtime Database client, which is not served on Maven Central: a
// small working replacement that reads the database's tree from a local JSON file, by default
// stubs/firebase-database.json, or the file that the system property firebase.database.json names.
package com.google.firebase.database;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.json";
    private static FirebaseDatabase instance;

    /**
     * Needs no initialised FirebaseApp, unlike Firebase, whose getInstance throws
     * IllegalStateException without a default app.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * The local file is the only copy, so there is nothing to persist.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /**
     * Reads the whole tree anew, so that a changed file is seen by the next read.
     */
    JSONObject readTree() throws Exception {
        File file = new File(System.getProperty(FILE_PROPERTY, "stubs/firebase-database.json"));
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
