// Stand-in for a renamed Play-services FIDO parcelable (an extension list entry) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ExerciseViewAction implements Parcelable {
    public static final Parcelable.Creator<ExerciseViewAction> CREATOR = new Parcelable.Creator<ExerciseViewAction>() {
        @Override
        public ExerciseViewAction createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new ExerciseViewAction();
        }
        @Override
        public ExerciseViewAction[] newArray(int size) {
            return new ExerciseViewAction[size];
        }
    };

    public ExerciseViewAction() {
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
