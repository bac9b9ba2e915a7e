// Stand-in for a renamed Play-services FIDO parcelable (a UVM extension) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An empty object: writing gives just a SafeParcel header, and reading skips to the header's end
 * without reading any field.
 */
public class ExerciseDetailListener implements Parcelable {
    public static final Parcelable.Creator<ExerciseDetailListener> CREATOR = new Parcelable.Creator<ExerciseDetailListener>() {
        @Override
        public ExerciseDetailListener createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new ExerciseDetailListener();
        }
        @Override
        public ExerciseDetailListener[] newArray(int size) {
            return new ExerciseDetailListener[size];
        }
    };

    public ExerciseDetailListener() {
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
