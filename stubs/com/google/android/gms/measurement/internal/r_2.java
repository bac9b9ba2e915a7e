// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** The state component made by the init task. */
public class r_2 extends ComponentBase {
    public r_2(B0_2 owner) {
        super(owner);
    }

    public void V0() {
        ((s0_2) b_3).P++;
    }
}
