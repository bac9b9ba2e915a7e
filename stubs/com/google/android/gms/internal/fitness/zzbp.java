// Google Fit internal name the code calls: zzb(binder) gives the zzbq interface of a binder (its own
// stub, or a proxy to the remote one).
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzbp extends zzb implements zzbq {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.fitness.zzbp";

    public zzbp() {
        super(DESCRIPTOR);
    }

    public static zzbq zzb(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzbq) return (zzbq) local;
        return new Proxy(binder);
    }

    static final class Proxy extends zza implements zzbq {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
