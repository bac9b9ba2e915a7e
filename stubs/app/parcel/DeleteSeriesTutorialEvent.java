// Stand-in for a renamed Play-services FIDO parcelable (a pending intent); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DeleteSeriesTutorialEvent implements Parcelable {
    public static final Parcelable.Creator<DeleteSeriesTutorialEvent> CREATOR = new app.parcel.ParcelCreator2(2);
    public final android.app.PendingIntent pendingIntent;

    public DeleteSeriesTutorialEvent(android.app.PendingIntent pendingIntent) {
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
