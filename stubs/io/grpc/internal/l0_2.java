// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

import java.util.Collections;
import java.util.Map;

/** A connection transport with its log id. */
public class l0_2 implements W_2 {
    public static class LogId {
        public final long id;

        public LogId(long id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "<" + id + ">";
        }
    }

    private final LogId logId;

    public l0_2(long id) {
        logId = new LogId(id);
    }

    @Override
    public LogId d() {
        return logId;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return Collections.emptyMap();
    }
}
