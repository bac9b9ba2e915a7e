// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** The job-scheduler component: c initialised; W0 its upload eligibility. */
public class b1_2 extends J_Scheduler {
    public boolean c;
    public android.app.job.JobScheduler d;

    public b1_2(B0_2 owner) {
        super(owner);
    }

    public void U0() {
        ((s0_2) b_3).P++;
    }
}
