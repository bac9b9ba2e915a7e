// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

/** Listens for consent preference changes of the measurement API (nothing to refresh here). */
public class P0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final W0_2 a;

    public P0_2(W0_2 a) {
        this.a = a;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }
}
