// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** One measurement flag: a() answers its built-in default (no server sends others here). */
public final class F_2 {
    private final Object value;

    F_2(Object value) {
        this.value = value;
        G_2.a.add(this);
    }

    public Object a(Object ignored) {
        return value;
    }
}
