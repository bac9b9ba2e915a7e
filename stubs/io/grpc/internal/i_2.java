// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

import java.util.concurrent.Future;

/** Holder of a scheduled task (d) and its state (c). */
public class i_2 {
    public static class Scheduled {
        public final Object runnable;
        private final Future<?> future;

        public Scheduled(Object runnable, Future<?> future) {
            this.runnable = runnable;
            this.future = future;
        }

        public void cancel() {
            future.cancel(false);
        }
    }

    public Scheduled d;
    public Object c;
}
