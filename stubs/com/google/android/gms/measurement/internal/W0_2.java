// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Measurement API component: y is its pending trigger registration. */
public class W0_2 extends ComponentBase {
    public Q0_2 y;

    public W0_2(B0_2 owner) {
        super(owner);
    }
}
