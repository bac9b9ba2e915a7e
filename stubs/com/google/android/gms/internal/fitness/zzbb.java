// Google Fit internal name the code calls: zzb(binder) gives the zzbc interface of a binder (its own
// stub, or a proxy to the remote one).
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzbb extends zzb implements zzbc {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.fitness.zzbb";

    public zzbb() {
        super(DESCRIPTOR);
    }

    public static zzbc zzb(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzbc) return (zzbc) local;
        return new Proxy(binder);
    }

    static final class Proxy extends zza implements zzbc {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
