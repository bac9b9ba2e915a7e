// Stand-in for a renamed Play-services parcelable: a pending intent and a flag; only kind 16 of app/parcel/ParcelCreator2 reaches it.
package app.intent;

import android.app.PendingIntent;
import android.os.Parcel;

public class IntentFlagPair extends IntentHolder {
    public final boolean flag;

    public IntentFlagPair(PendingIntent pendingIntent, boolean flag) {
        super(pendingIntent);
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        p.writeInt(flag ? 1 : 0);
    }
}
