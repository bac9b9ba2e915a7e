// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import java.io.IOException;

/** Callback of an upload request. */
public interface Y0_2 {
    void c(int status, IOException error, byte[] body);
}
