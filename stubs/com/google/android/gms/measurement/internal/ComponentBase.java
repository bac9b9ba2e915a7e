// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Base of the measurement components: b_3 is the owner; S0/T0 are the thread and init checks. */
public class ComponentBase {
    public B0_2 b_3;

    public ComponentBase() {
    }

    public ComponentBase(B0_2 owner) {
        b_3 = owner;
    }

    public void S0() {
    }

    /** Checks initialisation (nothing to check here); h_2's callers read the answer as its deferred-collection flag, off here. */
    public boolean T0() {
        return false;
    }
}
