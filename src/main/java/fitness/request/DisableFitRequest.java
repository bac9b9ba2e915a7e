/*
 * Holds only a service interface and parcels its binder under id 1.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;
import app.parcel2.EventCreator;

public final class DisableFitRequest
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DisableFitRequest> CREATOR = new EventCreator(7);
    public final zzbz service;

    /**
     * The zzdw argument is stored directly in the zzbz field, so zzdw must be assignable to zzbz.
     */
    public DisableFitRequest(zzdw service) {
        this.service = service;
    }

    /**
     * The binder goes to zzby.zzc with no null check first.
     */
    public DisableFitRequest(IBinder iBinder) {
        this.service = zzby.zzc(iBinder);
    }

    @Override
    public final String toString() {
        // The text is a constant with no field values.
        return "DisableFitRequest";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is reused to hold the header position. No Parcelable is written, so
        // the flags are not needed.
        flags = SafeParcelWriter.beginObjectHeader(parcel);
        // service must be non-null here, because asBinder is called on it directly.
        IBinder iBinder = this.service.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 1, iBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, flags);
    }
}
