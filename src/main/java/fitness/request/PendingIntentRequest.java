/*
 * Holds a PendingIntent and an optional service interface and parcels them under ids 1 and 2.
 * equals and hashCode depend only on the PendingIntent, and toString shows only that intent, so
 * two requests for one intent with different services match.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;
import parcel.creators.TypedParcelCreator;

public final class PendingIntentRequest
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(3);
    public final PendingIntent pendingIntent;
    public final zzbz service;

    /**
     * The zzdw service is stored as it is, with no conversion.
     */
    public PendingIntentRequest(PendingIntent pendingIntent, zzdw service) {
        this.pendingIntent = pendingIntent;
        this.service = service;
    }

    public PendingIntentRequest(PendingIntent pendingIntent, IBinder iBinder) {
        this.pendingIntent = pendingIntent;
        // Only a non-null binder is converted with zzby.zzc; null leaves service null, which
        // writeToParcel then leaves out of the parcel.
        this.service = iBinder == null ? null : zzby.zzc(iBinder);
    }

    @Override
    public final boolean equals(Object object) {
        // True for the identical object; otherwise false unless the other is a
        // PendingIntentRequest whose intent matches by Objects.equal, so null gives false.
        boolean equal = true;
        if (this != object) {
            equal = false;
            if (object instanceof PendingIntentRequest) {
                PendingIntentRequest other = (PendingIntentRequest)object;
                equal = Objects.equal(this.pendingIntent, other.pendingIntent);
            }
        }
        return equal;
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
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The caller's parcel flags are passed on to the PendingIntent.
        SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        zzbz serviceInterface = this.service;
        // With writeNull false, a null service writes nothing under id 2.
        SafeParcelWriter.writeIBinder(parcel, 2, serviceInterface == null ? null : serviceInterface.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
