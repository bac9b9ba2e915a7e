// Stand-in for a renamed Play-services auth parcelable (a pending intent); only the merged creator kinds of auth/BaseOfferFragment reach it.
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PendingIntentHolder implements Parcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new auth.BaseOfferFragment(3);
    public final android.app.PendingIntent pendingIntent;

    public PendingIntentHolder(android.app.PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeParcelable(p, 1, pendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
