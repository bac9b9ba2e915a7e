// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.Context;

/** The package whose resources hold the app ids. */
public final class n0_2 {
    private n0_2() {
    }

    public static String a(Context context) {
        return context.getPackageName();
    }
}
