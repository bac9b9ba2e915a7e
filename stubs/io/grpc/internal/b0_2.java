// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread factory helper: daemon threads named from the format (%d is the thread number). */
public final class b0_2 {
    private b0_2() {}

    public static ThreadFactory e(String nameFormat) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            if (!nameFormat.isEmpty()) t.setName(String.format(java.util.Locale.ROOT, nameFormat, count.getAndIncrement()));
            return t;
        };
    }
}
