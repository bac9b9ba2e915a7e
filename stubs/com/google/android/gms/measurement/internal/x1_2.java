// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Task of the app going to the background: a timestamp, b elapsed time, c the tracker holding the session (c.c). */
public class x1_2 {
    public static class Tracker {
        public final Object c;

        public Tracker(Object session) {
            c = session;
        }
    }

    public final long a;
    public final long b;
    public final Tracker c;

    public x1_2(Tracker tracker, long timestamp, long elapsed) {
        c = tracker;
        a = timestamp;
        b = elapsed;
    }
}
