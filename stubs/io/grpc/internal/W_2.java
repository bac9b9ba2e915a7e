// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

import java.util.Map;

/** A client transport: d() is its log id, getAttributes() its attributes. */
public interface W_2 {
    l0_2.LogId d();

    Map<String, Object> getAttributes();
}
