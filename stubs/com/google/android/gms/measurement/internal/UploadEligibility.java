// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
// (The decompiled code names it zzih, a name the served play-services-measurement holds for another class.)
package com.google.android.gms.measurement.internal;

/** Whether the client may upload batches itself. */
public enum UploadEligibility {
    CLIENT_UPLOAD_ELIGIBLE,
    NOT_ELIGIBLE
}
