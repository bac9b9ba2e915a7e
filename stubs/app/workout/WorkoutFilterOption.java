// Stand-in for a renamed Play-services FIDO parcelable (an extension entry) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class WorkoutFilterOption implements Parcelable {
    public static final Parcelable.Creator<WorkoutFilterOption> CREATOR = new Parcelable.Creator<WorkoutFilterOption>() {
        @Override
        public WorkoutFilterOption createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new WorkoutFilterOption();
        }
        @Override
        public WorkoutFilterOption[] newArray(int size) {
            return new WorkoutFilterOption[size];
        }
    };

    public WorkoutFilterOption() {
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
