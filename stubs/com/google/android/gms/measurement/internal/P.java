// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** The event store component (no events are stored here). */
public class P extends ComponentBase {
    public P(B0_2 owner) {
        super(owner);
    }

    /** Drops the stored analytics data (none is stored here). */
    public void X0() {
    }

    public void U0() {
        ((s0_2) b_3).P++;
    }
}
