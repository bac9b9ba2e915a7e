// Stand-in for a renamed Play-services auth parcelable (a versioned callback payload); only the merged creator kinds of auth/BaseOfferFragment reach it.
package callback;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;

public class CallbackPayload implements Parcelable {
    public static final Parcelable.Creator<CallbackPayload> CREATOR = new auth.BaseOfferFragment(4);
    public final int version;
    public final String text;
    public final int intValue;
    public final long longValue;
    public final byte[] bytes;
    public final Bundle bundle;

    public CallbackPayload(int version, String text, int intValue, long longValue, byte[] bytes, Bundle bundle) {
        this.version = version;
        this.text = text;
        this.intValue = intValue;
        this.longValue = longValue;
        this.bytes = bytes;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1000, version);
        SafeParcelWriter.writeString(p, 1, text, false);
        SafeParcelWriter.writeInt(p, 2, intValue);
        SafeParcelWriter.writeLong(p, 3, longValue);
        SafeParcelWriter.writeByteArray(p, 4, bytes, false);
        SafeParcelWriter.writeBundle(p, 5, bundle, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
