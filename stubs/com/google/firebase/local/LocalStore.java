// Helper for the Firebase stand-ins (Auth, Firestore, Storage are not served): finds the app's
// context and the folder under its files dir where they keep their data on this machine.
package com.google.firebase.local;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public final class LocalStore {
    private LocalStore() {}

    public static Context context() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialised) {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context for the local Firebase store", e);
            }
        }
    }

    /** files/firebase-local/<name>, created on first use. */
    public static File dir(String name) {
        File dir = new File(new File(context().getFilesDir(), "firebase-local"), name);
        dir.mkdirs();
        return dir;
    }
}
