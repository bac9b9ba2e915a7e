// Remote Config entry under its decompiled name (Remote Config is not served): n() is getInstance.
package com.google.firebase.remoteconfig;

public final class a_2 {
    private a_2() {}

    public static FirebaseRemoteConfig n() {
        return FirebaseRemoteConfig.getInstance();
    }
}
