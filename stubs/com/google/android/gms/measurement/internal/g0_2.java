// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

/** A long preference (here the first-open time): a reads, b writes. */
public class g0_2 {
    private final h0_2 prefs;
    private final String key;

    public g0_2(h0_2 prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long a() {
        return prefs.X0().getLong(key, 0L);
    }

    public void b(long value) {
        SharedPreferences.Editor editor = prefs.X0().edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
