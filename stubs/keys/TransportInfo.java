// Stand-in for a renamed Play-services FIDO parcelable (version, key handle, text and transports); only the merged creator kinds of app/parcel/ParcelCreator reach it.
package keys;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

public class TransportInfo implements Parcelable {
    public static final Parcelable.Creator<TransportInfo> CREATOR = new app.parcel.ParcelCreator(17);
    public final int version;
    public final byte[] bytes;
    public final String text;
    public final ArrayList transports;

    public TransportInfo(int version, byte[] bytes, String text, ArrayList transports) {
        this.version = version;
        this.bytes = bytes;
        this.text = text;
        this.transports = transports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, version);
        SafeParcelWriter.writeByteArray(p, 2, bytes, false);
        SafeParcelWriter.writeString(p, 3, text, false);
        SafeParcelWriter.writeTypedList(p, 4, transports, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
