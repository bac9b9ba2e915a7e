// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Session component: e is set when the app went to the background; i its engagement timer. */
public class z1_2 extends ComponentBase {
    public static class Timer {
        public final y1_2 c = new y1_2();
        public long lastTime;

        /** Cancels the pending run. */
        public void i() {
            c.a();
        }

        public void b(long time, boolean force, boolean fromBackground) {
            lastTime = time;
        }
    }

    public boolean e;
    public final Timer i = new Timer();
    /** The session-end timer. */
    public final Timer f = new Timer();

    public z1_2(B0_2 owner) {
        super(owner);
    }
}
