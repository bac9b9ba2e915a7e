// Stand-in for Firebase Remote Config's settings holder (not served): keeps the two intervals.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder b) {
        fetchTimeoutInSeconds = b.fetchTimeout;
        minimumFetchIntervalInSeconds = b.minimumFetchInterval;
    }

    public static class Builder {
        long fetchTimeout = 60;
        long minimumFetchInterval = 43200;

        /**
         * Negative seconds are kept here, unlike the SDK, where both setters throw
         * IllegalArgumentException.
         */
        public Builder setFetchTimeoutInSeconds(long seconds) { fetchTimeout = seconds; return this; }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) { minimumFetchInterval = seconds; return this; }

        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
