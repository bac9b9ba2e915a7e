// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A step of the service client (client, kind); there is no service to call here. */
public class i1_2 implements Runnable {
    public final r1_2 a;
    public final int b;

    public i1_2(r1_2 client, int kind) {
        a = client;
        b = kind;
    }

    @Override
    public void run() {
    }
}
