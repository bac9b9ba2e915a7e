// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A pending batch: c its scheduled time (0 when none), b flushes it (nothing leaves this machine). */
public class p_2 {
    public long c;

    public void b() {
    }
}
