// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

/** Deferred step of a call (call, kind); nothing to do without gRPC. */
public final class F_2 implements Runnable {
    public final Object a;
    public final int b;

    public F_2(Object call, int kind) {
        a = call;
        b = kind;
    }

    @Override
    public void run() {
    }
}
