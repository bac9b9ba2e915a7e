// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/** The measurement owner: context, worker, log, prefs, config, utils, API, scheduler, clock. */
public class s0_2 implements B0_2 {
    public final Context a;
    public final r0_2 v;
    public final Z_2 u;
    public final h0_2 t;
    public final h_2 i;
    public final V1_2 x;
    public final W0_2 B;
    public J_Scheduler J;
    public final Clock z = DefaultClock.getInstance();
    public String E;
    public int P;
    public final AtomicInteger R = new AtomicInteger();
    public final long S = System.currentTimeMillis();
    private r1_2 client;
    /** The app identity, set by the init task (BackgroundTask kind 18). */
    public N_2 I;
    /** The session component. */
    public final z1_2 w = new z1_2(this);

    public N_2 i() { return I; }

    /** Components made by the init task (BackgroundTask kind 18): state H, events F, service client G. */
    public Object H;
    public P F;

    /** The event store. */
    public P j() { return F; }
    public r1_2 G;
    /** Initialisation finished. */
    public boolean K;
    /** The admob app id and origin given to the scion (none here). */
    public String n() { return null; }
    public String c;
    /** The debug package given to the scion (none). */
    public String b;
    /** Whether collection is enabled (the "measurement_enabled" preference, on by default). */
    public boolean a() { return t.X0().getBoolean("measurement_enabled", true); }
    /** Whether the scion is disabled for good (never here). */
    public boolean b() { return false; }
    /** The scion's enabled state: 0 collection enabled. */
    public int g() { return 0; }

    public s0_2(Context context) {
        a = context;
        v = new r0_2(this);
        u = new Z_2(this);
        t = new h0_2(this);
        i = new h_2(this);
        x = new V1_2(this);
        B = new W0_2(this);
        J = new J_Scheduler(this);
    }

    /** The service client, made on first use. */
    public synchronized r1_2 m() {
        if (client == null) client = new r1_2(this);
        return client;
    }

    private static void check(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void c(Object component) { check(component); }

    public static void d(Object component) { check(component); }

    public static void e(Object component) { check(component); }

    public static void f(Object component) { check(component); }

    @Override
    public r0_2 u0() { return v; }

    @Override
    public Z_2 A() { return u; }

    @Override
    public Clock T() { return z; }

    @Override
    public Object p() { return null; }

    @Override
    public Context G() { return a; }
}
