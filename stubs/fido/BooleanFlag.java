// Stand-in for a renamed Play-services FIDO parcelable (one flag); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class BooleanFlag implements Parcelable {
    public static final Parcelable.Creator<BooleanFlag> CREATOR = new auth.BaseOfferFragment(11);
    public final boolean flag;

    public BooleanFlag(boolean flag) {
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
