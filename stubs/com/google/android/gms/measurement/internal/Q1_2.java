// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A queued upload row (a: row id). */
public class Q1_2 {
    public final long a;

    public Q1_2(long rowId) {
        a = rowId;
    }
}
