// Stand-in for Remote Config's internal ConfigContainer (not served): fetched values and their fetch time.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> configs = new HashMap<>();
    public final Date fetchTime;

    public ConfigContainer(Map<String, String> configs, Date fetchTime) {
        this.configs.putAll(configs);
        this.fetchTime = fetchTime;
    }
}
