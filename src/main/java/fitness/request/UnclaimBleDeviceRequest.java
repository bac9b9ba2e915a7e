/*
 * Holds a device address and an optional service interface and parcels them under ids 2 and 3,
 * leaving id 1 unused. The two constructors build it from a raw binder or from a ready zzdw
 * service.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;
import parcel.creators.TypedParcelCreator;
import app.util6.WorkoutUtils;

public final class UnclaimBleDeviceRequest
extends AbstractSafeParcelable {
    public static final Creator<UnclaimBleDeviceRequest> CREATOR = (Creator) new TypedParcelCreator(4);
    public final String deviceAddress;
    public final zzbz service;

    public UnclaimBleDeviceRequest(IBinder iBinder, String deviceAddress) {
        this.deviceAddress = deviceAddress;
        // A null binder leaves service null instead of being converted.
        zzbz serviceInterface = iBinder == null ? null : zzby.zzc(iBinder);
        this.service = serviceInterface;
    }

    public UnclaimBleDeviceRequest(String deviceAddress, zzdw service) {
        this.deviceAddress = deviceAddress;
        this.service = service;
    }

    @Override
    public final String toString() {
        // WorkoutUtils.appendTwo receives the builder, the address and the closing brace.
        return WorkoutUtils.appendTwo(new StringBuilder("UnclaimBleDeviceRequest{"), this.deviceAddress, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The address starts at id 2, so a reader keyed on id 1 would find nothing; a null address
        // is skipped, since writeNull is false.
        SafeParcelWriter.writeString(parcel, 2, this.deviceAddress, false);
        zzbz serviceInterface = this.service;
        SafeParcelWriter.writeIBinder(parcel, 3, serviceInterface == null ? null : serviceInterface.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
