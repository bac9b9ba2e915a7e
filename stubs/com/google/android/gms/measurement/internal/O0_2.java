// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A step of the measurement API on its own thread (api, kind): runs the pending registration. */
public class O0_2 implements Runnable {
    public final W0_2 a;
    public final int b;

    public O0_2(W0_2 api, int kind) {
        a = api;
        b = kind;
    }

    @Override
    public void run() {
        Q0_2 pending = a.y;
        if (pending != null) pending.a();
    }
}
