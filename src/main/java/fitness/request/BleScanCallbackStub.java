/*
 * Dispatches incoming binder transactions for the scan callback to the ListenerHolder of the
 * BleScanListener that this stub must be.
 */
package fitness.request;

import android.os.Parcel;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.fitness.zzb;
import com.google.android.gms.internal.fitness.zzc;

public abstract class BleScanCallbackStub extends zzb implements BleScanCallback {
    public BleScanCallbackStub(String descriptor) {
        super(descriptor);
    }

    // Transaction 1 carries a found device, transaction 2 signals the end of the scan.
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Codes other than 1 and 2 return false, so the transaction counts as unhandled; both
        // known codes return true after notifying the holder.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // The cast needs this object to be a BleScanListener; any other subclass of this stub
            // would throw ClassCastException here.
            BleScanListener listener = (BleScanListener)this;
            FailingListenerNotifier notifier = new FailingListenerNotifier();
            listener.holder.notifyListener(notifier);
        } else {
            // The device is read with BleDevice.CREATOR, and zzc.zzc is then called on the same
            // parcel before the holder is notified.
            BleDevice device = zzc.zza(data, BleDevice.CREATOR);
            zzc.zzc(data);
            BleScanListener listener = (BleScanListener)this;
            FailingNotifier notifier = new FailingNotifier();
            listener.holder.notifyListener(notifier);
        }
        return true;
    }
}
