// Stand-in for App Check's token refresher (not served): counts failed refreshes (no retry is
// scheduled, there is no App Check server here).
package com.google.firebase.appcheck.internal;

public class DefaultTokenRefresher {
    public volatile int failedAttempts;
    public volatile Exception lastError;

    /** Failure listener of a refresh. */
    public static void a(DefaultTokenRefresher refresher, Exception e) {
        refresher.failedAttempts++;
        refresher.lastError = e;
    }
}
