// Stand-in for Firestore's App Check token provider (not served): keeps the provider it is handed.
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public class FirebaseAppCheckTokenProvider {
    public volatile Provider<?> appCheckProvider;

    /** Deferred handler: the App Check provider became available. */
    public static void a(FirebaseAppCheckTokenProvider tokens, Provider<?> provider) {
        tokens.appCheckProvider = provider;
    }
}
