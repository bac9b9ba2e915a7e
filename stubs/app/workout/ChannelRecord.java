// Stand-in for a renamed Play-services FIDO parcelable (browser creation options: options, origin, hash); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes a nested parcelable, a Uri and a byte array as SafeParcel fields 2, 3 and 4, and reads
 * back through ParcelCreator2 kind 14.
 */
public class ChannelRecord implements Parcelable {
    public static final Parcelable.Creator<ChannelRecord> CREATOR = new app.parcel.ParcelCreator2(14);
    public final ChannelEndpoint channelEndpoint;
    public final android.net.Uri uri;
    public final byte[] bytes;

    public ChannelRecord(ChannelEndpoint channelEndpoint, android.net.Uri uri, byte[] bytes) {
        this.channelEndpoint = channelEndpoint;
        this.uri = uri;
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeParcelable(p, 2, channelEndpoint, flags, false);
        SafeParcelWriter.writeParcelable(p, 3, uri, flags, false);
        SafeParcelWriter.writeByteArray(p, 4, bytes, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
