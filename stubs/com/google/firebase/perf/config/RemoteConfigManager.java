// Stand-in for Firebase Performance's Remote Config manager (Perf is not served): remembers that
// the last config fetch failed.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public volatile Exception lastFetchError;

    /** Failure listener of the config fetch. */
    public static void a(RemoteConfigManager manager, Exception e) {
        manager.lastFetchError = e;
    }
}
