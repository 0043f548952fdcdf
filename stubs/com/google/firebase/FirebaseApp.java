// Stand-in for Firebase's FirebaseApp, which is not served on Maven Central: initialising does
// nothing here, since the database stand-in reads a local file and needs no project settings.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    /**
     * Never null here; Firebase gives null when no project settings are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
