/*
 * Holds a service interface, a DataType and a boolean flag, and parcels them under ids 1, 2 and 4,
 * leaving id 3 unused.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.l_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.fitness.zzas;
import com.google.android.gms.internal.fitness.zzat;

public final class DailyTotalRequest
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DailyTotalRequest> CREATOR = new RequestCreator(5);
    public final zzat service;
    public final DataType dataType;
    public final boolean flag;

    /**
     * The binder is always passed to zzas.zzb, with no null check before it.
     */
    public DailyTotalRequest(IBinder iBinder, DataType dataType, boolean flag) {
        this.service = zzas.zzb(iBinder);
        this.dataType = dataType;
        this.flag = flag;
    }

    public DailyTotalRequest(zzat service, DataType dataType, boolean flag) {
        this.service = service;
        this.dataType = dataType;
        this.flag = flag;
    }

    @Override
    public final String toString() {
        DataType dataType = this.dataType;
        // A null dataType is passed on as the text "null" instead of calling zzc() on it.
        return l_2.k("DailyTotalRequest{", dataType == null ? "null" : dataType.zzc(), "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = SafeParcelWriter.beginObjectHeader(parcel);
        // service is dereferenced directly, so a request with a null service cannot be written.
        IBinder binder = this.service.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 1, binder, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.dataType, n, false);
        // The flag goes under id 4, so a reader must look for it there and not at 3.
        SafeParcelWriter.writeBoolean(parcel, 4, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, n2);
    }
}
