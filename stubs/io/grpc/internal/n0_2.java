// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

/** Deferred step of a transport listener (listener, kind); nothing to do without gRPC. */
public final class n0_2 implements Runnable {
    public final Object a;
    public final int b;

    public n0_2(Object listener, int kind) {
        a = listener;
        b = kind;
    }

    @Override
    public void run() {
    }
}
