// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Connection of the service client (c). */
public class q1_2 {
    public final r1_2 c;

    public q1_2(r1_2 client) {
        c = client;
    }
}
