// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.EnumMap;

/** Consent settings: a the status of each type, b their source. */
public class F0_2 {
    public final EnumMap<E0_2, C0_2> a;
    public final int b;

    public F0_2(EnumMap<E0_2, C0_2> a, int b) {
        this.a = new EnumMap<>(E0_2.class);
        this.a.putAll(a);
        this.b = b;
    }

    public F0_2(int b) {
        this(new EnumMap<>(E0_2.class), b);
    }

    /** Whether a setting from source may replace one from current (lower sources win). */
    public static boolean l(int source, int current) {
        return source <= current;
    }

    /** The settings given in bundle (values "granted" / "denied") from source. */
    public static F0_2 d(int source, Bundle bundle) {
        EnumMap<E0_2, C0_2> map = new EnumMap<>(E0_2.class);
        for (E0_2 type : E0_2.values()) {
            String value = bundle == null ? null : bundle.getString(type.name().toLowerCase());
            map.put(type, "granted".equals(value) ? C0_2.GRANTED : "denied".equals(value) ? C0_2.DENIED : C0_2.UNINITIALIZED);
        }
        return new F0_2(map, source);
    }

    /** Whether type is allowed (not denied). */
    public boolean k(E0_2 type) {
        return a.get(type) != C0_2.DENIED;
    }
}
