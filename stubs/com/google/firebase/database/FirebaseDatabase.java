// Stand-in for Firebase Realtime Database (not served): values are kept on this machine as JSON
// files under the app's files dir (firebase-local/database/<path>.json).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return getInstance();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
