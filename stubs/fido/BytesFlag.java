// Stand-in for a renamed Play-services FIDO parcelable (bytes and a flag); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class BytesFlag implements Parcelable {
    public static final Parcelable.Creator<BytesFlag> CREATOR = new app.parcel.ParcelCreator(13);
    public final byte[] bytes;
    public final boolean flag;

    public BytesFlag(byte[] bytes, boolean flag) {
        this.bytes = bytes;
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
        SafeParcelWriter.writeByteArray(p, 2, bytes, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
