// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

/** Measurement preferences: d is the file, G the background flag. */
public class h0_2 extends ComponentBase {
    public static class BoolPref {
        private final AtomicBoolean value = new AtomicBoolean();

        public void a(boolean v) {
            value.set(v);
        }

        public boolean b() {
            return value.get();
        }
    }

    public SharedPreferences d;
    public final BoolPref G = new BoolPref();

    public h0_2(B0_2 owner) {
        super(owner);
    }

    public SharedPreferences X0() {
        if (d == null) d = ((s0_2) b_3).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        return d;
    }
}
