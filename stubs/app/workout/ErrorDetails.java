// Stand-in for a renamed Play-services FIDO parcelable (a relying party: id, name, icon); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Carries three strings written as SafeParcel fields 2, 3 and 4, with ParcelCreator2 kind 9 as the
 * creator.
 */
public class ErrorDetails implements Parcelable {
    public static final Parcelable.Creator<ErrorDetails> CREATOR = new app.parcel.ParcelCreator2(9);
    public final String firstString;
    public final String secondString;
    public final String thirdString;

    public ErrorDetails(String firstString, String secondString, String thirdString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 2, firstString, false);
        SafeParcelWriter.writeString(p, 3, secondString, false);
        SafeParcelWriter.writeString(p, 4, thirdString, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
