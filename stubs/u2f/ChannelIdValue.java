// Stand-in for a renamed Play-services U2F parcelable (a channel id value: type, string, object); only the merged creator kinds of auth/BaseOfferFragment reach it.
package u2f;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ChannelIdValue implements Parcelable {
    public static final Parcelable.Creator<ChannelIdValue> CREATOR = new auth.BaseOfferFragment(17);
    public final int number;
    public final String first;
    public final String second;

    public ChannelIdValue(int number, String first, String second) {
        this.number = number;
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
        SafeParcelWriter.writeInt(p, 2, number);
        SafeParcelWriter.writeString(p, 3, first, false);
        SafeParcelWriter.writeString(p, 4, second, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
