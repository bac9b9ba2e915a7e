// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The upload controller: its parts, and the callbacks of an upload (nothing is sent from here). */
public class O1 {
    public final s0_2 owner;
    public final Object a;
    public final Network b = new Network();
    public o_2 c;
    public e0_2 d;
    public E1_2 e;
    public c_2 f;
    public d0_2 t;
    public t1_2 u;
    public j0_2 w;
    public final AtomicBoolean y = new AtomicBoolean();
    public int D;
    public int E;
    public boolean G;

    public static class Network {
        public boolean Z0() {
            return false;
        }
    }

    public O1(s0_2 owner) {
        this.owner = owner;
        this.a = owner;
    }

    public r0_2 u0() { return owner.v; }

    public Z_2 A() { return owner.u; }

    public Clock T() { return owner.z; }

    public h_2 g0() { return owner.i; }

    public static void J(Object part) {
        if (part == null) throw new IllegalStateException("Upload component not created");
    }

    /** Checks that the controller finished initialising. */
    public void f() {
        if (!y.get()) throw new IllegalStateException("UploadController is not initialized");
    }

    /** Checks that this runs on the worker. */
    public void e() {
        u0().S0();
    }

    /** The stored app of appId (none is stored here). */
    public W1_2 v(String appId) {
        return null;
    }

    /** Removes a conditional user property of app. */
    public void N(e_2 property, W1_2 app) {
    }

    /** Sets a conditional user property of app. */
    public void S(e_2 property, W1_2 app) {
    }

    /** Plans the next upload (none leave this machine). */
    public void C() {
    }

    /** Uploads the next batch of appId (none leave this machine). */
    public void Y(String appId) {
    }

    /** An upload attempt ended. */
    public void y() {
        G = false;
    }

    /** Result of a batch upload. */
    public void q(boolean fromQueue, int status, IOException error, byte[] body, String appId, List<?> batches) {
        A().A.c(appId, "Upload result. appId, status", status);
        y();
    }
}
