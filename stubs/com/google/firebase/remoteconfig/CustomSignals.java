// Stand-in for Firebase Remote Config's custom signals (not served): a plain key/value holder.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class CustomSignals {
    public final Map<String, String> customSignals = new HashMap<>();
}
