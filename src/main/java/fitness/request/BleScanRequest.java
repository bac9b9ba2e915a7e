/*
 * Carries a scan callback and an optional service interface across a parcel as a safe-parcelable
 * request. The binder constructor turns raw binders into interfaces, and writeToParcel turns them
 * back into binders under field ids 1 and 2. The second constructor takes interfaces that are
 * already built.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;
import app.parcel2.ParcelCreator;

public final class BleScanRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BleScanRequest> CREATOR = (Parcelable.Creator) new ParcelCreator(3);
    public final BleScanCallback listener;
    public final zzbz service;

    /**
     * A null binder leaves listener null, and a null serviceBinder leaves service null, since
     * zzby.zzc is only called on a non-null binder.
     */
    public BleScanRequest(IBinder binder, IBinder serviceBinder) {
        BleScanCallback listener;
        if (binder == null) {
            listener = null;
        } else {
            // Use the local callback if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.fitness.request.IBleScanCallback");
            listener = iInterface instanceof BleScanCallback ? (BleScanCallback)iInterface : new BleScanCallbackProxy(binder);
        }
        this.listener = listener;

        zzbz serviceInterface = null;
        if (serviceBinder != null) {
            serviceInterface = zzby.zzc(serviceBinder);
        }
        this.service = serviceInterface;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);

        // listener is used without a null check, so writing needs a request built with a non-null
        // callback binder or listener.
        IBinder bd = listener.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 1, bd, false);

        // A missing service becomes a null binder under id 2.
        IBinder serviceBd = service == null ? null : service.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 2, serviceBd, false);

        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public BleScanRequest(BleScanCallback listener, zzdw service) {
        this.listener = listener;
        this.service = service;
    }
}
