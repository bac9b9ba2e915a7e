// Stand-in for a renamed Play-services FIDO parcelable (one long); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class LongValue implements Parcelable {
    public static final Parcelable.Creator<LongValue> CREATOR = new auth.BaseOfferFragment(7);
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeLong(p, 1, value);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
