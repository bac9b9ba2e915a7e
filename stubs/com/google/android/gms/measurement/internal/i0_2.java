// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** An install-referrer call: b the package asked about, c the upload part whose owner answers. */
public class i0_2 {
    public final Object b;
    public final Object c;

    public i0_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
