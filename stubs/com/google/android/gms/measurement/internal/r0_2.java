// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker: c1 queues a task on its single thread. */
public class r0_2 extends ComponentBase {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public r0_2(B0_2 owner) {
        super(owner);
    }

    public void c1(Runnable task) {
        thread.execute(task);
    }
}
