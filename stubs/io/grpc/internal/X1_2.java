// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

/** A shared resource: a() makes the instance, c() closes it. */
public interface X1_2<T> {
    T a();

    void c(T instance);
}
