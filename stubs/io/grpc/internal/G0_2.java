// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

/** Deferred step of a transport listener (kind, listener, status); nothing to do without gRPC. */
public final class G0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public G0_2(int kind, Object listener, Object status) {
        a = kind;
        b = listener;
        c = status;
    }

    @Override
    public void run() {
    }
}
