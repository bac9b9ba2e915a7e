// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

/** Time source of the call tracers: b is the system clock in nanoseconds. */
public interface b2_2 {
    long a();

    b2_2 b = System::nanoTime;
}
