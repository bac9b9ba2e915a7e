// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

/** Idle timer of a channel: e() marks it expired. */
public class j1_2 {
    public volatile boolean expired;

    public void e() {
        expired = true;
    }
}
