// Stand-in for Play-services FIDO's TokenBinding.TokenBindingStatus (whose class file javac rejects); only kind 10 of app/parcel/ParcelCreator2 reaches it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;

public enum TokenBindingStatus implements Parcelable {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    public static final Parcelable.Creator<TokenBindingStatus> CREATOR = new app.parcel.ParcelCreator2(10);
    public final String value;

    TokenBindingStatus(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(value);
    }
}
