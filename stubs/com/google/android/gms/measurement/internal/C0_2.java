// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A consent status. */
public enum C0_2 {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
