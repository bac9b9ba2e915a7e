// Stand-in for a renamed Play-services FIDO parcelable (an app-id extension) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ExerciseFilter implements Parcelable {
    public static final Parcelable.Creator<ExerciseFilter> CREATOR = new Parcelable.Creator<ExerciseFilter>() {
        @Override
        public ExerciseFilter createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new ExerciseFilter();
        }
        @Override
        public ExerciseFilter[] newArray(int size) {
            return new ExerciseFilter[size];
        }
    };

    public ExerciseFilter() {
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
