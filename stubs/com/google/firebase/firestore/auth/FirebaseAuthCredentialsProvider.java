// Stand-in for Firestore's Auth credentials provider (not served): keeps the Auth provider it is handed.
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public class FirebaseAuthCredentialsProvider {
    public volatile Provider<?> authProvider;

    /** Deferred handler: the Auth provider became available. */
    public static void b(FirebaseAuthCredentialsProvider credentials, Provider<?> provider) {
        credentials.authProvider = provider;
    }
}
