// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

/** Client of the measurement service; there is no service here, so it is never connected. */
public class r1_2 extends ComponentBase {
    public volatile ComponentName service;
    /** The bound service (never bound here). */
    public I_2 e;
    /** The reconnect scheduler. */
    public java.util.concurrent.ScheduledExecutorService t;

    public r1_2(B0_2 owner) {
        super(owner);
    }

    /** Connected to a remote service. */
    public boolean f1() {
        return false;
    }

    /** App info for a call (none without a service). */
    public W1_2 g1(boolean forUpload) {
        return null;
    }

    /** Whether the service supports the newer consent calls (no service: no). */
    public boolean e1() {
        return false;
    }

    /** Whether a call can reach the service (no service: no). */
    public boolean d1() {
        return false;
    }

    /** A screen was sent. */
    public void i1() {
    }

    /** Connecting failed for good: forget the service. */
    public void h1() {
        e = null;
        service = null;
    }

    public void U0() {
        ((s0_2) b_3).P++;
    }

    /** Resets the service connection state. */
    public void X0() {
        e = null;
    }

    /** Disconnects from the service. */
    public void W0() {
        h1();
    }

    /** Asks the service for the app instance id (no service: stays unset). */
    public void Y0(java.util.concurrent.atomic.AtomicReference<Object> result) {
    }

    /** Sends the consent state to the service (no service). */
    public void b1(Object consent) {
    }

    public void j1(Runnable call) {
        ((s0_2) b_3).v.c1(call);
    }

    /** The service disconnected: forget it. */
    public static void l1(r1_2 client, ComponentName name) {
        if (name.equals(client.service)) client.service = null;
    }
}
