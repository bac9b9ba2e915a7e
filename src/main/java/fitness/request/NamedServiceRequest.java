/*
 * Pairs a name with a service interface and parcels them under ids 1 and 3, leaving id 2 unused.
 * equals, hashCode and toString depend only on the name.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzbb;
import com.google.android.gms.internal.fitness.zzbc;
import app.parcel2.EventCreator;

public final class NamedServiceRequest
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedServiceRequest> CREATOR = new EventCreator(6);
    public final String name;
    public final zzbc service;

    /**
     * The binder is passed to zzbb.zzb without a null check; the argument order is binder then
     * name, the reverse of the other constructor.
     */
    public NamedServiceRequest(IBinder iBinder, String name) {
        this.name = name;
        this.service = zzbb.zzb(iBinder);
    }

    public NamedServiceRequest(String name, zzbc service) {
        this.name = name;
        this.service = service;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            equal = false;
            if (object instanceof NamedServiceRequest) {
                NamedServiceRequest other = (NamedServiceRequest)object;
                // Two requests named "a" are equal even when their services differ, and a null
                // name equals only another null name.
                equal = Objects.equal(this.name, other.name);
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.name);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("name", this.name).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        // service is dereferenced without a check, so it must be non-null when writing.
        IBinder binder = this.service.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 3, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
