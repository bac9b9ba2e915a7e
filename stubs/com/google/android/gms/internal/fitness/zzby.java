// Google Fit internal name the code calls: zzc(binder) gives the zzbz interface of a binder (its own
// stub, or a proxy to the remote one).
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzby extends zzb implements zzbz {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.fitness.zzby";

    public zzby() {
        super(DESCRIPTOR);
    }

    public static zzbz zzc(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzbz) return (zzbz) local;
        return new Proxy(binder);
    }

    static final class Proxy extends zza implements zzbz {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
