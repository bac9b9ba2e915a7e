// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Measurement utils: service version checks. */
public class V1_2 extends ComponentBase {
    public V1_2(B0_2 owner) {
        super(owner);
    }

    /** Version of the measurement service (none here). */
    public int Z1() {
        return 0;
    }

    public boolean H1(String packageName, String debugApp) {
        return packageName != null && packageName.equals(debugApp);
    }

    /** Whether this app may register triggers (0: no). */
    public long a2() {
        return 0L;
    }
}
