// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
// (The decompiled code names it zzqr, a name the served play-services-measurement holds for another class.)
package com.google.android.gms.measurement.internal;

/** A feature-flag check whose answer the init task does not use (no flags are served here). */
public final class PhenotypeCheck {
    private PhenotypeCheck() {
    }

    public static boolean zzb() {
        return false;
    }
}
