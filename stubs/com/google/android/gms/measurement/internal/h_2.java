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
    /** The app's manifest meta-data. */
    public android.os.BaseBundle b1() {
        android.content.Context context = ((s0_2) b_3).a;
        try {
            android.content.pm.ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The boolean meta-data key, or null when absent. */
    public Boolean d1(String key) {
        android.os.BaseBundle metadata = b1();
        return metadata == null || !metadata.containsKey(key) ? null : metadata.getBoolean(key);
    }

    /** The consent default given by meta-data key (absent: uninitialized). */
    public C0_2 c1(String key, boolean ignored) {
        Boolean value = d1(key);
        return value == null ? C0_2.UNINITIALIZED : value ? C0_2.GRANTED : C0_2.DENIED;
    }

    /** Marks the config read (nothing to cache here). */
    public void Z0() {
    }

    /** Whether this is a package-side (not service-side) scion: always here. */
    public boolean V0() {
        return true;
    }

    public boolean g1() {
        return false;
    }
}
