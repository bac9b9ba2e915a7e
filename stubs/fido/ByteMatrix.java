// Stand-in for a renamed Play-services FIDO parcelable (an array of byte arrays); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ByteMatrix implements Parcelable {
    public static final Parcelable.Creator<ByteMatrix> CREATOR = new auth.BaseOfferFragment(8);
    public final byte[][] matrix;

    public ByteMatrix(byte[][] matrix) {
        this.matrix = matrix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeByteArrayArray(p, 1, matrix, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
