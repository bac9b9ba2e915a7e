// Stand-in for a renamed Play-services Google Fit parcelable (one int); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IntValue implements Parcelable {
    public static final Parcelable.Creator<IntValue> CREATOR = new app.parcel.ParcelCreator2(0);
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, value);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
