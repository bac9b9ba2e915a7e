/*
 * A Parcelable request carrying a PendingIntent and an optional callback interface. The IBinder
 * constructor wraps a non-null binder through zzby.zzc. writeToParcel writes the callback back out
 * as its binder, so a null callback is written as a null binder and read back as null. Equality,
 * hashing and toString consider only the PendingIntent.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;

import app.parcel2.EventCreator;

final public class PendingIntentRequest2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentRequest2> CREATOR = new EventCreator(2);
    public final PendingIntent pendingIntent;
    public final zzbz callback;

    public PendingIntentRequest2(PendingIntent pendingIntent, IBinder iBinder) {
        this.pendingIntent = pendingIntent;
        this.callback = iBinder == null ? null : zzby.zzc(iBinder);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal, and null or an object of another class is not; otherwise
        // Objects.equal compares the two intents null-safely and ignores callback.
        if (this != obj) {
            if (obj instanceof PendingIntentRequest2) {
                PendingIntent pendingIntent = ((PendingIntentRequest2) obj).pendingIntent;
                if (!Objects.equal(this.pendingIntent, pendingIntent)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.pendingIntent);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("pendingIntent", this.pendingIntent).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 tag the intent and the callback binder inside the object header opened
        // above and closed below.
        SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, i, false);
        IInterface callback = this.callback;
        SafeParcelWriter.writeIBinder(parcel, 2, callback == null ? null : callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }

    /**
     * Stores the zzdw directly as the callback, with no binder conversion and no checks.
     */
    public PendingIntentRequest2(PendingIntent pendingIntent, zzdw callback) {
        this.pendingIntent = pendingIntent;
        this.callback = callback;
    }
}
