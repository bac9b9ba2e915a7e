// Stand-in for Realtime Database's auth token provider (not served): keeps the Auth provider it is handed.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAuthTokenProvider {
    public volatile Provider<?> authProvider;

    /** Deferred handler: the Auth provider became available. */
    public static void d(AndroidAuthTokenProvider tokenProvider, Provider<?> provider) {
        tokenProvider.authProvider = provider;
    }
}
