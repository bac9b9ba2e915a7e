// Stand-in for a renamed Play-services FIDO parcelable (a list of extension entries); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class ExercisePopupDismissAction implements Parcelable {
    public static final Parcelable.Creator<ExercisePopupDismissAction> CREATOR = new app.parcel.ParcelCreator2(15);
    public final List actions;

    public ExercisePopupDismissAction(List actions) {
        this.actions = actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeTypedList(p, 1, actions, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
