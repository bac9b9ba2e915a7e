// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.Context;

/** Reads the google app id resource of the app (or of customPackage's resources, when given). */
public final class G0_2 {
    private G0_2() {
    }

    public static String g(Context context, String customPackage) {
        String pkg = customPackage == null || customPackage.isEmpty() ? context.getPackageName() : customPackage;
        int id = context.getResources().getIdentifier("google_app_id", "string", pkg);
        return id == 0 ? null : context.getString(id);
    }
}
