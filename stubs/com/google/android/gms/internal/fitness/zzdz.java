// Google Fit internal name the code calls: zzc(binder) gives the zzea interface of a binder (its own
// stub, or a proxy to the remote one).
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzdz extends zzb implements zzea {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.fitness.zzdz";

    public zzdz() {
        super(DESCRIPTOR);
    }

    public static zzea zzc(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzea) return (zzea) local;
        return new Proxy(binder);
    }

    static final class Proxy extends zza implements zzea {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
