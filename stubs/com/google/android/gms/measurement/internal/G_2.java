// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

/** The measurement flags the code names, with their built-in defaults; a lists them all. */
public final class G_2 {
    public static final List<F_2> a = new ArrayList<>();

    public static final F_2 u = new F_2("");
    public static final F_2 v0 = new F_2(0L);
    public static final F_2 D = new F_2(0L);
    public static final F_2 E = new F_2(0L);
    public static final F_2 N0 = new F_2(false);
    public static final F_2 S0 = new F_2(false);
    public static final F_2 T0 = new F_2(false);
    public static final F_2 X0 = new F_2(false);
    /** Health-monitor period (ms). */
    public static final F_2 d = new F_2(86400000L);
    /** Upload delay after a batch became available (ms). */
    public static final F_2 C = new F_2(0L);
    /** Trigger-URI registration delay (s). */
    public static final F_2 x0 = new F_2(0);
    /** Service reconnect delay (ms). */
    public static final F_2 Z = new F_2(0L);
    public static final F_2 p1 = new F_2(false);
    public static final F_2 q1 = new F_2(false);

    private G_2() {}
}
