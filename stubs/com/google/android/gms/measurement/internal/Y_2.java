// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A value tagged for the log (here an app id). */
public class Y_2 {
    public final String a;

    public Y_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
