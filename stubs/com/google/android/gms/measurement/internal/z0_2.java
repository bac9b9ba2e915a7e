// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** The measurement service's binder side: a is its upload controller. */
public class z0_2 {
    public final O1 a;

    public z0_2(O1 a) {
        this.a = a;
    }
}
