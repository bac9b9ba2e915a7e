// Stand-in for Firebase Storage (not served): objects are kept as files on this machine under the
// app's files dir (firebase-local/storage/<same path>).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.local.LocalStore;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        return getInstance();
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String path) {
        return getReference().child(path);
    }

    File fileOf(String path) {
        return path.isEmpty() ? LocalStore.dir("storage") : new File(LocalStore.dir("storage"), path);
    }
}
