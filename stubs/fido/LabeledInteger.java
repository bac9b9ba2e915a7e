// Stand-in for a renamed Play-services FIDO parcelable (a label with an optional number); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class LabeledInteger implements Parcelable {
    public static final Parcelable.Creator<LabeledInteger> CREATOR = new auth.BaseOfferFragment(9);
    public final String label;
    public final Integer number;

    public LabeledInteger(String label, Integer number) {
        this.label = label;
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 2, label, false);
        SafeParcelWriter.writeIntegerObject(p, 3, number, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
