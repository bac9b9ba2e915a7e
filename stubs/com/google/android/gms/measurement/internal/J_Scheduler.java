// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Batch upload scheduler: X0 records the wanted delay (no uploads leave this machine). */
public class J_Scheduler extends ComponentBase {
    public volatile long delayMillis = -1;

    public J_Scheduler(B0_2 owner) {
        super(owner);
    }

    /** Upload eligibility (no uploads leave this machine). */
    public UploadEligibility W0() {
        return UploadEligibility.NOT_ELIGIBLE;
    }

    public void X0(long delay) {
        delayMillis = delay;
    }
}
