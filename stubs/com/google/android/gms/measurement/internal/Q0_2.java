// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A step of the measurement API (api, owner, kind); a() runs it (nothing to do without a service). */
public class Q0_2 {
    public final W0_2 b;
    public final Object c;
    public final int d;

    public Q0_2(W0_2 api, Object owner, int kind) {
        b = api;
        c = owner;
        d = kind;
    }

    /** Runs a() after delay ms on the worker. */
    public void c(long delay) {
        ((s0_2) b.b_3).v.c1(this::a);
    }

    public void a() {
    }
}
