// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

import java.util.concurrent.Executor;

/** Holder of a call (b); the call runs its steps on its executor e. */
public class N1_2 {
    public static class Call {
        public final Executor exec;
        public final Serial e = new Serial();

        public Call(Executor exec) {
            this.exec = exec;
        }

        public class Serial {
            public void a(Runnable r) {
                exec.execute(r);
            }
        }
    }

    public final Call b;

    public N1_2(Call call) {
        b = call;
    }
}
