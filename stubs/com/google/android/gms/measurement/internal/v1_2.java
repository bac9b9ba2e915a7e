// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;

/** The measurement job service's callbacks: b finishes a job. */
public interface v1_2 {
    void b(JobParameters params);
}
