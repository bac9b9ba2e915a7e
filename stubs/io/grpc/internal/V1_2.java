// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

import java.util.concurrent.atomic.AtomicLong;

/** Counter factory of the call tracers. */
public final class V1_2 {
    private V1_2() {}

    public static AtomicLong o() {
        return new AtomicLong();
    }
}
