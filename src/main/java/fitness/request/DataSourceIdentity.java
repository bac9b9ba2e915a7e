/*
 * Identifies a data source by name and identifier with an optional service interface, and parcels
 * all three under ids 1 to 3. equals and hashCode use the name and identifier but ignore service,
 * so identities held by different services can match.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzbv;
import com.google.android.gms.internal.fitness.zzbw;

public final class DataSourceIdentity extends AbstractSafeParcelable {
    public static final Creator<DataSourceIdentity> CREATOR = new RequestCreator(3);
    public final String name;
    public final String identifier;
    public final zzbw service;

    /**
     * Only a non-null binder is passed to zzbv.zzb; null leaves service null.
     */
    public DataSourceIdentity(String name, String identifier, IBinder binder) {
        this.name = name;
        this.identifier = identifier;
        this.service = binder == null ? null : zzbv.zzb(binder);
    }

    /**
     * This constructor always leaves name null, so its objects equal only others whose name is
     * also null and whose identifier matches.
     */
    public DataSourceIdentity(String identifier, zzbw service) {
        this.name = null;
        this.identifier = identifier;
        this.service = service;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DataSourceIdentity)) {
            return false;
        }
        DataSourceIdentity other = (DataSourceIdentity)object;
        // Objects.equal treats two nulls as equal, so two identities with null names and
        // identifier "a" compare equal.
        return Objects.equal(this.name, other.name) && Objects.equal(this.identifier, other.identifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.name, this.identifier);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("name", this.name).add("identifier", this.identifier).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // With writeNull false, a null name, identifier or service is left out of the parcel
        // rather than written as null.
        int queryProperty = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.identifier, false);
        zzbw serviceInterface = this.service;
        SafeParcelWriter.writeIBinder(parcel, 3, serviceInterface == null ? null : serviceInterface.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, queryProperty);
    }
}
