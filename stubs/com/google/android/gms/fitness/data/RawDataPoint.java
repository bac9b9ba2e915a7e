// Stand-in for Google Fit's RawDataPoint; only the merged creator kinds of app/parcel/ParcelCreator reach it.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RawDataPoint implements Parcelable {
    public static final Parcelable.Creator<RawDataPoint> CREATOR = new app.parcel.ParcelCreator(23);
    public final long startTime;
    public final long endTime;
    public final Parcelable[] values;
    public final int firstIndex;
    public final int secondIndex;
    public final long thirdLong;

    public RawDataPoint(long startTime, long endTime, Parcelable[] values, int firstIndex, int secondIndex, long thirdLong) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.values = values;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdLong = thirdLong;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeLong(p, 1, startTime);
        SafeParcelWriter.writeLong(p, 2, endTime);
        SafeParcelWriter.writeTypedArray(p, 3, values, flags, false);
        SafeParcelWriter.writeInt(p, 4, firstIndex);
        SafeParcelWriter.writeInt(p, 5, secondIndex);
        SafeParcelWriter.writeLong(p, 6, thirdLong);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
