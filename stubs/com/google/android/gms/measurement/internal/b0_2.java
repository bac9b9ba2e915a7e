// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Callback of a network request with its headers. */
public interface b0_2 {
    void f(String appId, int status, IOException error, byte[] body, Map<String, List<String>> headers);
}
