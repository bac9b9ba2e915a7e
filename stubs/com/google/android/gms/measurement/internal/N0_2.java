// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A queued task: b its sequence id, c its queue owner, d the work. */
public class N0_2 implements Runnable {
    public long b;
    public Object c;
    public Runnable d;

    @Override
    public void run() {
        d.run();
    }
}
