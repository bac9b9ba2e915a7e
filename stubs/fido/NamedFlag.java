// Stand-in for a renamed Play-services FIDO parcelable (three strings and a flag); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class NamedFlag implements Parcelable {
    public static final Parcelable.Creator<NamedFlag> CREATOR = new app.parcel.ParcelCreator(14);
    public final String firstString;
    public final Boolean flag;
    public final String secondString;
    public final String thirdString;

    public NamedFlag(String firstString, Boolean flag, String secondString, String thirdString) {
        this.firstString = firstString;
        this.flag = flag;
        this.secondString = secondString;
        this.thirdString = thirdString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 2, firstString, false);
        SafeParcelWriter.writeBooleanObject(p, 3, flag, false);
        SafeParcelWriter.writeString(p, 4, secondString, false);
        SafeParcelWriter.writeString(p, 5, thirdString, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
