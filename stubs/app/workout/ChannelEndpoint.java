// Stand-in for a renamed Play-services FIDO parcelable (creation options) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Carries no fields: it writes only an empty SafeParcel header, and its creator jumps to the
 * object's end, so any fields a sender wrote are dropped.
 */
public class ChannelEndpoint implements Parcelable {
    public static final Parcelable.Creator<ChannelEndpoint> CREATOR = new Parcelable.Creator<ChannelEndpoint>() {
        @Override
        public ChannelEndpoint createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new ChannelEndpoint();
        }
        @Override
        public ChannelEndpoint[] newArray(int size) {
            return new ChannelEndpoint[size];
        }
    };

    public ChannelEndpoint() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
