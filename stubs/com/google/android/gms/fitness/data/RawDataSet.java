// Stand-in for a renamed Play-services Google Fit parcelable (a raw data set); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class RawDataSet implements Parcelable {
    public static final Parcelable.Creator<RawDataSet> CREATOR = new app.parcel.ParcelCreator2(23);
    public final int index;
    public final List points;

    public RawDataSet(int index, List points) {
        this.index = index;
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, index);
        SafeParcelWriter.writeTypedList(p, 3, points, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
