// Stand-in for a renamed Play-services FIDO parcelable (one flag); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ToggleFlag implements Parcelable {
    public static final Parcelable.Creator<ToggleFlag> CREATOR = new app.parcel.ParcelCreator2(7);
    public final boolean flag;

    public ToggleFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeBoolean(p, 1, flag);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
