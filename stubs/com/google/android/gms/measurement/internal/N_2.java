// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** The app identity: package d, installer i, version e/f, label t, app ids A (google) and B (admob). */
public class N_2 extends ComponentBase {
    public boolean c;
    public final Long w;
    public final Long v;
    public String d;
    public String i;
    public String e;
    public int f;
    public String t;
    public long u;
    public String A;
    public String B;
    public java.util.List x;
    public int z;
    /** The app instance id. */
    public String E;

    public N_2(s0_2 owner, long sdkVersion, long dynamiteVersion) {
        super(owner);
        this.w = sdkVersion;
        this.v = dynamiteVersion;
    }

    public void U0() {
        ((s0_2) b_3).P++;
    }

    /** The debug package (none). */
    public String Y0() {
        return null;
    }

    /** The google app id. */
    public String Z0() {
        return A;
    }

    /** The admob app id. */
    public String X0() {
        return B;
    }

    /** The app instance id changed: the stored identity is stale. */
    public void a1() {
        u = 0L;
    }
}
