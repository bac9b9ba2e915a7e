// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Measurement utils: service version checks. */
public class V1_2 extends ComponentBase {
    /** Initialised (by BackgroundTask kind 18). */
    public boolean c;
    /** The random id seed. */
    public final java.util.concurrent.atomic.AtomicLong e = new java.util.concurrent.atomic.AtomicLong();
    public V1_2(B0_2 owner) {
        super(owner);
    }

    /** Version of the measurement service (none here). */
    /** Sends the session id to receiver. */
    public void s1(BundleReceiver receiver, long sessionId) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("r", sessionId);
        try {
            receiver.zze(bundle);
        } catch (android.os.RemoteException e) {
            ((s0_2) b_3).u.i.b(e, "Error returning long value to wrapper");
        }
    }

    /** Whether name is a valid event name of kind. */
    public boolean E1(String kind, String name) {
        return name != null && !name.isEmpty() && name.length() <= 40;
    }

    /** Whether the app holds permission. */
    public boolean G1(String permission) {
        return ((s0_2) b_3).a.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the measurement receiver is declared (it is not, here). */
    public static boolean N1(android.content.Context context) {
        return false;
    }

    /** Whether the measurement service is declared (it is not, here). */
    public static boolean P1(android.content.Context context) {
        return false;
    }

    /** Whether the app ids changed from the stored ones. */
    public boolean Q1(String appId, String storedAppId, String admobId, String storedAdmobId) {
        return !android.text.TextUtils.equals(appId, storedAppId) || !android.text.TextUtils.equals(admobId, storedAdmobId);
    }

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
