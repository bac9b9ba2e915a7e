// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

/** Load-balancer choice: b is the registry, c the policy name. */
public class d2_2 {
    public final Object b;
    public final Object c;

    public d2_2(Object registry, Object policyName) {
        b = registry;
        c = policyName;
    }
}
