// Stand-in for a renamed Play-services Google Fit parcelable (a raw bucket); only the merged creator kinds of auth/BaseOfferFragment reach it.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class RawBucket implements Parcelable {
    public static final Parcelable.Creator<RawBucket> CREATOR = new auth.BaseOfferFragment(23);
    public final long firstLong;
    public final long secondLong;
    public final app.parcel2.DataPointInfo dataPointInfo;
    public final int firstInt;
    public final List dataSets;
    public final int secondInt;

    public RawBucket(long firstLong, long secondLong, app.parcel2.DataPointInfo dataPointInfo, int firstInt, List dataSets, int secondInt) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.dataPointInfo = dataPointInfo;
        this.firstInt = firstInt;
        this.dataSets = dataSets;
        this.secondInt = secondInt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeLong(p, 1, firstLong);
        SafeParcelWriter.writeLong(p, 2, secondLong);
        SafeParcelWriter.writeParcelable(p, 3, dataPointInfo, flags, false);
        SafeParcelWriter.writeInt(p, 4, firstInt);
        SafeParcelWriter.writeTypedList(p, 5, dataSets, false);
        SafeParcelWriter.writeInt(p, 6, secondInt);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
