// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

/** Client of the measurement service; there is no service here, so it is never connected. */
public class r1_2 extends ComponentBase {
    public volatile ComponentName service;

    public r1_2(B0_2 owner) {
        super(owner);
    }

    /** Connected to a remote service. */
    public boolean f1() {
        return false;
    }

    /** App info for a call (none without a service). */
    public Object g1(boolean forUpload) {
        return null;
    }

    public void j1(Runnable call) {
        ((s0_2) b_3).v.c1(call);
    }

    /** The service disconnected: forget it. */
    public static void l1(r1_2 client, ComponentName name) {
        if (name.equals(client.service)) client.service = null;
    }
}
