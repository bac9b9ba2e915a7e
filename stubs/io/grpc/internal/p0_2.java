// Decompiled gRPC internal under its obfuscated name (gRPC is not served, and nothing here uses it:
// Firestore is local). Only the members the merged dispatchers name; their gRPC branches are never built.
package io.grpc.internal;

import android.util.Log;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** A subchannel: i its logger, k its executor, g its channel, j its transports, t its in-use set. */
public class p0_2 {
    public static class ChannelLog {
        public void log(String message, int level, Object... args) {
            Log.d("grpc", MessageFormat.format(message, args));
        }
    }

    public static class Channel {
        public final Map<Object, Object> subchannels = new HashMap<>();
    }

    public static class InUse {
        public final Set<Object> inUse = new HashSet<>();

        public void Q0(Object transport, boolean used) {
            if (used) inUse.add(transport);
            else inUse.remove(transport);
        }
    }

    public final ChannelLog i = new ChannelLog();
    public final Executor k;
    public final Channel g = new Channel();
    public final Collection<Object> j = new ArrayList<>();
    public final InUse t = new InUse();

    public p0_2(Executor executor) {
        k = executor;
    }

    /** Short text of a status. */
    public static String i(Object status) {
        return String.valueOf(status);
    }
}
