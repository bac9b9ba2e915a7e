// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The measurement log: i error, v warning (as called), x warn, y info, z debug, A verbose. */
public class Z_2 extends ComponentBase {
    public final X_2 i = new X_2(Log.ERROR);
    public final X_2 t = new X_2(Log.ERROR);
    public final X_2 v = new X_2(Log.WARN);
    public final X_2 x = new X_2(Log.WARN);
    public final X_2 y = new X_2(Log.INFO);
    public final X_2 z = new X_2(Log.DEBUG);
    public final X_2 A = new X_2(Log.VERBOSE);

    /** An app id as logged. */
    public static Y_2 a1(String appId) {
        return appId == null ? null : new Y_2(appId);
    }

    public Z_2(B0_2 owner) {
        super(owner);
    }
}
