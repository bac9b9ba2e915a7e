// Stand-in for Realtime Database's App Check token provider (not served): keeps the provider it is handed.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider {
    public volatile Provider<?> appCheckProvider;

    /** Deferred handler: the App Check provider became available. */
    public static void b(AndroidAppCheckTokenProvider tokenProvider, Provider<?> provider) {
        tokenProvider.appCheckProvider = provider;
    }
}
