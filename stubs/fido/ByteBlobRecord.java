// Stand-in for a renamed Play-services FIDO parcelable (three strings and a byte array); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ByteBlobRecord implements Parcelable {
    public static final Parcelable.Creator<ByteBlobRecord> CREATOR = new auth.BaseOfferFragment(10);
    public final String first;
    public final String second;
    public final String third;
    public final byte[] bytes;

    public ByteBlobRecord(String first, String second, String third, byte[] bytes) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 3, first, false);
        SafeParcelWriter.writeString(p, 4, second, false);
        SafeParcelWriter.writeString(p, 5, third, false);
        SafeParcelWriter.writeByteArray(p, 2, bytes, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
