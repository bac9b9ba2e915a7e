// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** The deferred deep-link state of the measurement API: a its owner; c and d whether it was checked and consumed. */
public class J0_2 {
    public final s0_2 a;
    public boolean checked;
    public boolean consumed;

    public J0_2(s0_2 a) {
        this.a = a;
    }

    public boolean c() {
        return checked;
    }

    public boolean d() {
        return consumed;
    }
}
