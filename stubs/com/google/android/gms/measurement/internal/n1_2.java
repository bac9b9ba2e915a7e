// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A call of the service client with its app info (client, info, kind); there is no service here. */
public class n1_2 implements Runnable {
    public final r1_2 a;
    public final Object b;
    public final int c;

    public n1_2(r1_2 client, Object info, int kind) {
        a = client;
        b = info;
        c = kind;
    }

    @Override
    public void run() {
    }
}
