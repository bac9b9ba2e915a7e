// Google Fit internal name the code extends: the client side (proxy) of a binder interface,
// holding the remote binder and its interface descriptor.
package com.google.android.gms.internal.fitness;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        return descriptor;
    }
}
