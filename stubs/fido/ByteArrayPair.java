// Stand-in for a renamed Play-services FIDO parcelable (two byte arrays); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ByteArrayPair implements Parcelable {
    public static final Parcelable.Creator<ByteArrayPair> CREATOR = new auth.BaseOfferFragment(13);
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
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
        SafeParcelWriter.writeByteArray(p, 1, first, false);
        SafeParcelWriter.writeByteArray(p, 2, second, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
