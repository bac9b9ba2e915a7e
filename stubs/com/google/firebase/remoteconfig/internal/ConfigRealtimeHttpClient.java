// Stand-in for Remote Config's realtime update client (not served): no server, so no update
// stream is opened; its continuations complete with nothing.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    public static Object a(ConfigRealtimeHttpClient client, Task<?> other, Task<?> task) {
        return Tasks.forResult(null);
    }

    public static Object b(ConfigRealtimeHttpClient client, Task<?> first, Task<?> second, Task<?> task) {
        return Tasks.forResult(null);
    }
}
