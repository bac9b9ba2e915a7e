// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A screen: a its name, b its class, c its id. */
public class e1_2 {
    public final String a;
    public final String b;
    public final long c;

    public e1_2(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
