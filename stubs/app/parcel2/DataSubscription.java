// Stand-in for a renamed Play-services Google Fit parcelable (a subscription: source, type, time, two ints); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DataSubscription implements Parcelable {
    public static final Parcelable.Creator<DataSubscription> CREATOR = new app.parcel.ParcelCreator2(19);
    public final DataSourceHandle dataSourceHandle;
    public final com.google.android.gms.fitness.data.DataType dataType;
    public final long longValue;
    public final int firstInt;
    public final int secondInt;

    public DataSubscription(DataSourceHandle dataSourceHandle, com.google.android.gms.fitness.data.DataType dataType, long longValue, int firstInt, int secondInt) {
        this.dataSourceHandle = dataSourceHandle;
        this.dataType = dataType;
        this.longValue = longValue;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeParcelable(p, 1, dataSourceHandle, flags, false);
        SafeParcelWriter.writeParcelable(p, 2, dataType, flags, false);
        SafeParcelWriter.writeLong(p, 3, longValue);
        SafeParcelWriter.writeInt(p, 4, firstInt);
        SafeParcelWriter.writeInt(p, 5, secondInt);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
