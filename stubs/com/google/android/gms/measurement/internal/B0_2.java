// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/** What a measurement component reaches through its owner: worker, log, clock, context. */
public interface B0_2 {
    r0_2 u0();

    Z_2 A();

    Clock T();

    Object p();

    Context G();
}
