// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
// (The decompiled code names it zzdh, a name the served play-services-measurement holds for another class.)
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** The dynamite init parameters: zza the init time, zze the origin, zzg the consent extras. */
public class InitializationParams {
    public long zza;
    public String zze;
    public Bundle zzg;
}
