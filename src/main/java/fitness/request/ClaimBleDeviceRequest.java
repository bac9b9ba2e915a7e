/*
 * Holds a device address, a BleDevice and a service interface, and writes them to a parcel under
 * ids 1, 2 and 3. One constructor wraps a raw binder with zzby.zzc; the other stores a zzdw
 * service as it is.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;
import app.parcel2.ParcelCreator;

public final class ClaimBleDeviceRequest
extends AbstractSafeParcelable {
    public static final Creator<ClaimBleDeviceRequest> CREATOR = (Creator) new ParcelCreator(4);
    public final String deviceAddress;
    public final BleDevice device;
    public final zzbz service;

    /**
     * iBinder is passed to zzby.zzc with no null check first.
     */
    public ClaimBleDeviceRequest(String deviceAddress, BleDevice bleDevice, IBinder iBinder) {
        this.deviceAddress = deviceAddress;
        this.device = bleDevice;
        this.service = zzby.zzc(iBinder);
    }

    public ClaimBleDeviceRequest(String deviceAddress, BleDevice bleDevice, zzdw service) {
        this.deviceAddress = deviceAddress;
        this.device = bleDevice;
        this.service = service;
    }

    @Override
    public final String toString() {
        // Only the address and device appear, so with address x and a null device the text is
        // ClaimBleDeviceRequest{x null}.
        return String.format("ClaimBleDeviceRequest{%s %s}", this.deviceAddress, this.device);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.deviceAddress, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.device, flags, false);
        zzbz serviceInterface = this.service;
        // A null service becomes a null binder here instead of a call on null.
        SafeParcelWriter.writeIBinder(parcel, 3, serviceInterface == null ? null : serviceInterface.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
