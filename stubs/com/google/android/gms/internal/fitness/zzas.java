// Google Fit internal name the code calls: zzb(binder) gives the zzat interface of a binder (its own
// stub, or a proxy to the remote one).
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzas extends zzb implements zzat {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.fitness.zzas";

    public zzas() {
        super(DESCRIPTOR);
    }

    public static zzat zzb(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzat) return (zzat) local;
        return new Proxy(binder);
    }

    static final class Proxy extends zza implements zzat {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
