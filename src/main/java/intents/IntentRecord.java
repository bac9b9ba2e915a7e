/*
 * Holds one activity result and writes it to a Parcel in the SafeParcel layout, each value under
 * its field id inside one object header. The three fields are final, so a record never changes
 * after construction.
 */
package intents;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel2.ParcelCreator;

/** An activity result as parcelled: request code (1), result code (2), data (3). */
public final class IntentRecord implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IntentRecord> CREATOR = (Parcelable.Creator) new ParcelCreator(14);

    public final int requestCode;
    public final int resultCode;
    public final Intent intent;

    public IntentRecord(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header's start position is kept so finishObjectHeader can write the object's length
        // once all fields are in.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, requestCode);
        SafeParcelWriter.writeInt(dest, 2, resultCode);
        // With false, a null intent is left out of the parcel instead of being written as a null
        // field.
        SafeParcelWriter.writeParcelable(dest, 3, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
