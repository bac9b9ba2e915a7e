// Stand-in for a renamed Play-services FIDO parcelable (an assertion response: five byte arrays); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds five byte arrays written as SafeParcel fields 2 to 6 in constructor order; ParcelCreator2
 * kind 13 is the creator that reads them back.
 */
public class ByteBundle implements Parcelable {
    public static final Parcelable.Creator<ByteBundle> CREATOR = new app.parcel.ParcelCreator2(13);
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;
    public final byte[] fourthBytes;
    public final byte[] fifthBytes;

    public ByteBundle(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, byte[] fourthBytes, byte[] fifthBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
        this.fourthBytes = fourthBytes;
        this.fifthBytes = fifthBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeByteArray(p, 2, firstBytes, false);
        SafeParcelWriter.writeByteArray(p, 3, secondBytes, false);
        SafeParcelWriter.writeByteArray(p, 4, thirdBytes, false);
        SafeParcelWriter.writeByteArray(p, 5, fourthBytes, false);
        SafeParcelWriter.writeByteArray(p, 6, fifthBytes, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
