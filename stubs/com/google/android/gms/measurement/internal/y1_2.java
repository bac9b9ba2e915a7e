// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A scheduled session step; a() cancels it. */
public class y1_2 {
    public volatile boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
