// Runnable under its decompiled name in the measurement package, used by the app's own code: kind 5
// unregisters the activity-recreate callbacks from the application, kind 4 hands the relaunch token
// to lifecycle.LifecycleCallbacks. Kind 10 (hand a loaded value to app.core.TaskDispatcher) needs
// members that class doesn't have yet, so it fails loudly instead of guessing.
package com.google.android.gms.measurement.internal;

import android.app.Application;

public final class u1_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public u1_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
            return;
        }
        if (kind == 4) {
            ((lifecycle.LifecycleCallbacks) first).setCurrentlyRecreatingToken(second);
            return;
        }
        throw new UnsupportedOperationException("u1_2 kind " + kind + " has no target member yet");
    }
}
