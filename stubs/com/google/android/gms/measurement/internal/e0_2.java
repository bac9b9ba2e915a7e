// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Handle on the upload controller (a). */
public class e0_2 {
    public final O1 a;

    public e0_2(O1 controller) {
        a = controller;
    }
}
