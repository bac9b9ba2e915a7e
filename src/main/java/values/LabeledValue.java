/*
 * Sends a string label and an int value through a Parcel in the safe-parcel layout; CREATOR, a
 * ParcelCreator built with 26, reads it back.
 */
package values;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/** A label (1) with an int value (2), as parcelled. */
public final class LabeledValue implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LabeledValue> CREATOR = (Parcelable.Creator) new ParcelCreator(26);

    public final String label;
    public final int value;

    public LabeledValue(String label, int value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field writes must sit between the header calls; finishing fills in the object's size.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null label writes no field.
        SafeParcelWriter.writeString(dest, 1, label, false);
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
