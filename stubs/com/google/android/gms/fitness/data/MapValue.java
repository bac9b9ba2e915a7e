// Stand-in for a renamed Play-services Google Fit parcelable (a typed map value); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class MapValue implements Parcelable {
    public static final Parcelable.Creator<MapValue> CREATOR = new app.parcel.ParcelCreator2(22);
    public final int intValue;
    public final float floatValue;

    public MapValue(int intValue, float floatValue) {
        this.intValue = intValue;
        this.floatValue = floatValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, intValue);
        SafeParcelWriter.writeFloat(p, 2, floatValue);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
