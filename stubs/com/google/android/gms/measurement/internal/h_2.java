// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** The measurement config: flag lookups answer the flag defaults. */
public class h_2 extends ComponentBase {
    public String d;
    public Object e;

    public h_2(B0_2 owner) {
        super(owner);
    }

    public boolean f1(String appId, F_2 flag) {
        return Boolean.TRUE.equals(flag.a(null));
    }

    public long a1(String appId, F_2 flag) {
        return ((Number) flag.a(null)).longValue();
    }

    /** Whether this is the measurement service process. */
    public boolean g1() {
        return false;
    }
}
