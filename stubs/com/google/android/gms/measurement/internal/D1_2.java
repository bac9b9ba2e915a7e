// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A trigger-URI registration: c its id, b its timestamp. */
public class D1_2 {
    public final int c;
    public final long b;

    public D1_2(int c, long b) {
        this.c = c;
        this.b = b;
    }
}
