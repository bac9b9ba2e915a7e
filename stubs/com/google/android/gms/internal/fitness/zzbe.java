// Google Fit internal name the code calls: zzb(binder) gives the zzbf interface of a binder (its own
// stub, or a proxy to the remote one).
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzbe extends zzb implements zzbf {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.fitness.zzbe";

    public zzbe() {
        super(DESCRIPTOR);
    }

    public static zzbf zzb(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzbf) return (zzbf) local;
        return new Proxy(binder);
    }

    static final class Proxy extends zza implements zzbf {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
