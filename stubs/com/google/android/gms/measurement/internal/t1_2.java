// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Upload settings of the controller: u is the first-open time. */
public class t1_2 extends UploadComponent {
    public static class LongValue {
        private long value;

        public synchronized long a() {
            return value;
        }

        public synchronized void b(long v) {
            value = v;
        }
    }

    public final LongValue u = new LongValue();

    public t1_2(O1 controller) {
        super(controller);
    }
}
