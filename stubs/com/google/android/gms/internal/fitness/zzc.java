// Google Fit internal name the code calls: parcel helpers of binder calls (zza reads an optional
// parcelable, zzc checks nothing is left unread).
package com.google.android.gms.internal.fitness;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzc {
    public static <T extends Parcelable> T zza(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void zzc(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }
}
