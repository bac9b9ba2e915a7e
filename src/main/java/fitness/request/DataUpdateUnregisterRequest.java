/*
 * Pairs a PendingIntent with an optional service interface and parcels them under ids 1 and 2.
 * Equality and hashing look only at the PendingIntent, so the service does not affect whether two
 * requests match.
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

public final class DataUpdateUnregisterRequest
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataUpdateUnregisterRequest> CREATOR = new RequestCreator(7);
    public final PendingIntent pendingIntent;
    public final zzbz service;

    public DataUpdateUnregisterRequest(PendingIntent pendingIntent, IBinder iBinder) {
        this.pendingIntent = pendingIntent;
        // A null binder leaves service null rather than being passed to zzby.zzc.
        zzbz serviceInterface = iBinder == null ? null : zzby.zzc(iBinder);
        this.service = serviceInterface;
    }

    @Override
    public final boolean equals(Object object) {
        // Starts true for the same object; for anything else it is reset to false and then set
        // from the PendingIntent comparison, so null and other types give false.
        boolean bl2 = true;
        if (object != this) {
            bl2 = false;
            if (object instanceof DataUpdateUnregisterRequest) {
                DataUpdateUnregisterRequest other = (DataUpdateUnregisterRequest)object;
                bl2 = Objects.equal(this.pendingIntent, other.pendingIntent);
            }
        }
        return bl2;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.pendingIntent);
    }

    @Override
    public final String toString() {
        // The text is fixed and shows no field values.
        return "DataUpdateListenerUnregistrationRequest";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, n, false);
        zzbz serviceInterface = this.service;
        // A missing service writes nothing under id 2, since writeNull is false.
        IBinder iBinder = serviceInterface == null ? null : serviceInterface.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 2, iBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, n2);
    }
}
