// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Measurement API component: y is its pending trigger registration. */
public class W0_2 extends ComponentBase {
    public Q0_2 y;
    /** The consent-precedence interceptor (set by BackgroundTask kind 25). */
    public H0_2 e;
    public Q0_2 I;
    /** The deferred deep-link state. */
    public J0_2 E;
    public P0_2 H;
    /** The app instance id. */
    public final java.util.concurrent.atomic.AtomicReference<String> t = new java.util.concurrent.atomic.AtomicReference<>();

    /** Applies consent (from the init task). */
    public void l1(F0_2 consent, boolean fromInit) {
    }

    /** Keeps the stored consent. */
    public void k1(F0_2 consent) {
    }

    /** Applies DMA consent. */
    public void j1(q_2 consent, boolean fromInit) {
    }

    /** Sets a user property. */
    public void m1(String origin, String name, Object value, boolean fromApi, long time) {
    }

    /** Registers for consent preference changes (done by the init task). */
    public void b1() {
    }

    /** The app was launched: nothing to log here. */
    public void X0() {
    }
    private final java.util.ArrayList<D1_2> pendingTriggers = new java.util.ArrayList<>();

    /** Trigger URIs still to register. */
    public java.util.List<D1_2> q1() {
        return pendingTriggers;
    }

    /** Registers the pending trigger URIs (none leave this machine). */
    public void g1() {
    }

    /** Sets measurement collection enabled. */
    public void o1(Boolean enabled, boolean fromApi) {
        ((s0_2) b_3).t.X0().edit().putBoolean("measurement_enabled", enabled == null || enabled).apply();
    }

    public W0_2(B0_2 owner) {
        super(owner);
        E = new J0_2((s0_2) owner);
    }
}
