// Stand-in for a renamed Play-services FIDO parcelable (bytes, text and a flag); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ApplyClickListener implements Parcelable {
    public static final Parcelable.Creator<ApplyClickListener> CREATOR = new app.parcel.ParcelCreator2(1);
    public final byte[] bytes;
    public final String text;
    public final boolean flag;

    public ApplyClickListener(byte[] bytes, String text, boolean flag) {
        this.bytes = bytes;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeByteArray(p, 2, bytes, false);
        SafeParcelWriter.writeString(p, 3, text, false);
        SafeParcelWriter.writeBoolean(p, 1, flag);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
