// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** One log level of the measurement log; messages go to logcat under its tag. */
public class X_2 {
    private final int priority;

    public X_2(int priority) {
        this.priority = priority;
    }

    private void out(String message, Object... args) {
        StringBuilder sb = new StringBuilder(message);
        for (Object a : args) sb.append(", ").append(a);
        Log.println(priority, "FA", sb.toString());
    }

    public void a(String message) {
        out(message);
    }

    public void b(Object value, String message) {
        out(message, value);
    }

    public void c(Object value, String message, Object value2) {
        out(message, value, value2);
    }

    public void d(String message, Object value, Object value2, Object value3) {
        out(message, value, value2, value3);
    }
}
