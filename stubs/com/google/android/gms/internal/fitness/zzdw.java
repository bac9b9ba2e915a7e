// Google Fit internal name the code passes as a status callback: receives the status of a
// Fitness service call (no service here, so none arrives).
package com.google.android.gms.internal.fitness;

import android.os.Parcel;

public class zzdw extends zzby {
    @Override
    public boolean zza(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
