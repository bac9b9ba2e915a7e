// Stand-in for a renamed Play-services FIDO parcelable (a list of UVM entries); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class TrainingFragment implements Parcelable {
    public static final Parcelable.Creator<TrainingFragment> CREATOR = new app.parcel.ParcelCreator2(11);
    public final List pairs;

    public TrainingFragment(List pairs) {
        this.pairs = pairs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeTypedList(p, 1, pairs, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
