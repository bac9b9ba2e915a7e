// Stand-in for a renamed Play-services parcelable holding a pending intent (plain parcel layout); kind 16 of app/parcel/ParcelCreator2 builds its IntentFlagPair form.
package app.intent;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class IntentHolder implements Parcelable {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new app.parcel.ParcelCreator2(16);
    public final PendingIntent pendingIntent;

    public IntentHolder(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeParcelable(pendingIntent, flags);
    }
}
