// Stand-in for a renamed Play-services FIDO parcelable read as a nested field; only the merged creator kinds of app/parcel/ParcelCreator reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class BundleHeader implements Parcelable {
    /** No creator kind builds this type, so reading it as a field is not supported. */
    public static final Parcelable.Creator<BundleHeader> CREATOR = null;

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
