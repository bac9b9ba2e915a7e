// Google Fit internal name the code calls: zzb(binder) gives the zzbw interface of a binder (its own
// stub, or a proxy to the remote one).
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzbv extends zzb implements zzbw {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.fitness.zzbv";

    public zzbv() {
        super(DESCRIPTOR);
    }

    public static zzbw zzb(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzbw) return (zzbw) local;
        return new Proxy(binder);
    }

    static final class Proxy extends zza implements zzbw {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
