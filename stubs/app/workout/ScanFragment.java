// Stand-in for a renamed Play-services FIDO parcelable (an extension entry) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ScanFragment implements Parcelable {
    public static final Parcelable.Creator<ScanFragment> CREATOR = new Parcelable.Creator<ScanFragment>() {
        @Override
        public ScanFragment createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new ScanFragment();
        }
        @Override
        public ScanFragment[] newArray(int size) {
            return new ScanFragment[size];
        }
    };

    public ScanFragment() {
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
