// Stand-in for Remote Config's internal ConfigFetchHandler (not served): there is no server, so a
// fetch answers the container already cached.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConfigFetchHandler {
    public final ConfigCacheClient cache = new ConfigCacheClient();

    public static class FetchResponse {
        public final Date fetchTime;
        public final ConfigContainer container;

        public FetchResponse(Date fetchTime, ConfigContainer container) {
            this.fetchTime = fetchTime;
            this.container = container;
        }
    }

    private FetchResponse answer(Date time) {
        ConfigContainer c = cache.container;
        return new FetchResponse(time, c != null ? c : new ConfigContainer(new HashMap<String, String>(), time));
    }

    /** Fetch continuation at the given time. */
    public static Object c(ConfigFetchHandler handler, Date time, Task<?> task) {
        return Tasks.forResult(handler.answer(time));
    }

    /** Fetch continuation with custom headers (none are sent anywhere). */
    public static Object d(ConfigFetchHandler handler, Map<String, String> headers, Task<?> task) {
        return Tasks.forResult(handler.answer(new Date()));
    }

    /** After the container was stored: answers the fetch response. */
    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer stored) {
        return Tasks.forResult(response);
    }
}
