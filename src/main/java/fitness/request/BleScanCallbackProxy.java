/*
 * Wraps a remote binder as a BleScanCallback, passing zza the binder and the IBleScanCallback
 * descriptor string.
 */
package fitness.request;

import android.os.IBinder;

import com.google.android.gms.internal.fitness.zza;

public final class BleScanCallbackProxy extends zza implements BleScanCallback {
    public BleScanCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.fitness.request.IBleScanCallback");
    }
}
