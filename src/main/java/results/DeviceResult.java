/*
 * Holds a status and a list of BLE devices and writes them as SafeParcel fields. The devices are
 * written first, even though the constructor takes the status first.
 */
package results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.BleDevice;

import java.util.List;

import app.parcel2.ParcelCreator;

/** The answer to a BLE device query: the devices (field 1) and the status (2). */
public final class DeviceResult implements Parcelable {
    /**
     * The raw cast is needed because ParcelCreator is not typed to this class.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DeviceResult> CREATOR = (Parcelable.Creator) new ParcelCreator(7);

    public final Status status;
    public final List<BleDevice> devices;

    public DeviceResult(Status status, List<BleDevice> devices) {
        this.status = status;
        this.devices = devices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // writeTypedList writes each BleDevice with its own writeToParcel; with false, a null list
        // leaves field 1 out.
        SafeParcelWriter.writeTypedList(dest, 1, devices, false);
        SafeParcelWriter.writeParcelable(dest, 2, status, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
