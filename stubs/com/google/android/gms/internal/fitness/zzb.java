// Google Fit internal name the code extends: the service side (stub) of a binder interface;
// zza(code, data, reply, flags) handles a call and says whether it knew the code.
package com.google.android.gms.internal.fitness;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzb extends Binder implements IInterface {
    public zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return zza(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
    }
}
