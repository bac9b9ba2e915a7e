// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Outcome of an upload; a is its stored code. */
public enum c1_2 {
    SUCCESS(1),
    BACKOFF(2),
    FAILURE(3);

    public final int a;

    c1_2(int code) {
        a = code;
    }
}
