/*
 * Wraps a DataSet with an optional service interface and a flag for parceling. Equality, hashing
 * and the text form all depend on dataSet alone, so two requests that differ only in service or
 * flag compare equal and hash alike. Fields are written to ids 1, 2 and 4.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;
import app.parcel2.EventCreator;

public final class DataSetRequest extends AbstractSafeParcelable {
    public static final Creator<DataSetRequest> CREATOR = new EventCreator(5);
    public final DataSet dataSet;
    public final zzbz service;
    public final boolean flag;

    public DataSetRequest(DataSet dataSet, IBinder binder, boolean flag) {
        this.dataSet = dataSet;
        // A null binder gives a null service instead of being passed to zzby.zzc.
        this.service = binder == null ? null : zzby.zzc(binder);
        this.flag = flag;
    }

    /**
     * Requests built from a zzdw service always have flag false.
     */
    public DataSetRequest(DataSet dataSet, zzdw service) {
        this.dataSet = dataSet;
        this.service = service;
        this.flag = false;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = false;
        if (object == this) {
            return true;
        }
        // For example, requests holding the same DataSet but with flags true and false are equal
        // here.
        if (object instanceof DataSetRequest) {
            DataSetRequest locatable = (DataSetRequest)object;
            if (Objects.equal(this.dataSet, locatable.dataSet)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Hashes only dataSet, which keeps it consistent with equals.
        return Objects.hashCode(this.dataSet);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("dataSet", this.dataSet).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Id 3 is skipped; the flag is written under id 4 after the service binder.
        int queryProperty = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.dataSet, flags, false);
        zzbz serviceInterface = this.service;
        SafeParcelWriter.writeIBinder(parcel, 2, serviceInterface == null ? null : serviceInterface.asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, queryProperty);
    }
}
