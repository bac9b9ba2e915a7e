// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

/** The remote measurement service's interface, as the merged dispatchers call it. */
public interface I_2 {
    void p(String screenName, String screenClass, long screenId, String packageName) throws RemoteException;
}
