/*
 * Targets either a DataType or a DataSourceHandle, never both, together with a service interface,
 * and parcels them under ids 1 to 3. The constructor enforces the either-or rule; equals and
 * hashCode compare the type and source but not the service.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.fitness.zzbz;
import app.parcel2.DataSourceHandle;
import app.parcel2.EventCreator;

public final class DataSourceOrTypeRequest
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataSourceOrTypeRequest> CREATOR = new EventCreator(4);
    public final DataType dataType;
    public final DataSourceHandle dataSource;
    public final zzbz service;

    public DataSourceOrTypeRequest(DataType dataType, DataSourceHandle dataSourceHandle, zzbz service) {
        boolean hasDataType = dataType != null;
        boolean hasDataSource = dataSourceHandle != null;
        // The two flags must differ: a type with a null source passes, while both set (true !=
        // true is false) or both null (false != false is false) throws IllegalArgumentException
        // with this message.
        Preconditions.checkArgument(hasDataType != hasDataSource, "Must specify exactly one of dataType and dataSource.");
        this.dataType = dataType;
        this.dataSource = dataSourceHandle;
        // service is stored as given and may be null; writeToParcel handles that case.
        this.service = service;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DataSourceOrTypeRequest) {
            DataSourceOrTypeRequest other = (DataSourceOrTypeRequest)object;
            // Since only one of the two is ever set, two requests are equal when they name the
            // same type, or the same source.
            if (Objects.equal(this.dataSource, other.dataSource) && Objects.equal(this.dataType, other.dataType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.dataSource, this.dataType);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Whichever of dataType and dataSource is null is left out of the parcel, because
        // writeNull is false.
        SafeParcelWriter.writeParcelable(parcel, 1, this.dataType, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.dataSource, flags, false);
        zzbz serviceInterface = this.service;
        IBinder iBinder = serviceInterface == null ? null : serviceInterface.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 3, iBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
