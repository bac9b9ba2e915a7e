/*
 * Wraps one package name and writes it as a single-field SafeParcel object, which DataSourceHandle
 * nests as its field 5.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import auth.BaseOfferFragment;

/** The app a fitness data source belongs to (its package name), as Google Fit parcels it. */
public final class DataSourceRef implements Parcelable {
    /**
     * The creator cast is unchecked, like DataSourceHandle's, but it is built with kind 20.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DataSourceRef> CREATOR = (Parcelable.Creator) new BaseOfferFragment(20);

    public final String packageName;

    public DataSourceRef(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // A null package name writes no field, leaving a header around an empty body that is still
        // valid to read.
        SafeParcelWriter.writeString(dest, 1, packageName, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
