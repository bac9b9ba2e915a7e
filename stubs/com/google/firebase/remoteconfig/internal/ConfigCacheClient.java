// Stand-in for Remote Config's internal ConfigCacheClient (not served): keeps one container in memory.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    public ConfigContainer container;

    /** The put callable: stores the container and gives it back. */
    public static Object b(ConfigCacheClient client, ConfigContainer container) {
        synchronized (client) {
            client.container = container;
        }
        return container;
    }
}
