// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
// (The decompiled code names it zzbr, a name the served play-services-measurement holds for another, non-public class.)
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

/** The Play Store's install-referrer service. */
public interface InstallReferrerService {
    Bundle zze(Bundle request) throws RemoteException;
}
