// Stand-in for a renamed Play-services FIDO parcelable (a UVM entry: method, key and matcher protection); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IntShortPair implements Parcelable {
    public static final Parcelable.Creator<IntShortPair> CREATOR = new auth.BaseOfferFragment(12);
    public final int intValue;
    public final short firstShort;
    public final short secondShort;

    public IntShortPair(int intValue, short firstShort, short secondShort) {
        this.intValue = intValue;
        this.firstShort = firstShort;
        this.secondShort = secondShort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, intValue);
        SafeParcelWriter.writeShort(p, 2, firstShort);
        SafeParcelWriter.writeShort(p, 3, secondShort);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
