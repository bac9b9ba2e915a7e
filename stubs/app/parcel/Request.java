// Stand-in for a renamed Play-services Google Fit parcelable (two strings); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Request implements Parcelable {
    public static final Parcelable.Creator<Request> CREATOR = new app.parcel.ParcelCreator2(3);
    public final String first;
    public final String second;

    public Request(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 1, first, false);
        SafeParcelWriter.writeString(p, 2, second, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
