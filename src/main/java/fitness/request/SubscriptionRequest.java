/*
 * Wraps a DataSubscription with a flag and an optional service interface, parcelled under ids 1, 2
 * and 3. It defines no equals or hashCode of its own, and its text shows only the subscription.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;
import app.parcel2.DataSubscription;

public final class SubscriptionRequest extends AbstractSafeParcelable {
    public static final Creator<SubscriptionRequest> CREATOR = new RequestCreator(4);
    public final DataSubscription subscription;
    public final boolean flag;
    public final zzbz service;

    public SubscriptionRequest(DataSubscription dataSubscription, boolean flag, IBinder binder) {
        this.subscription = dataSubscription;
        this.flag = flag;
        // Only a non-null binder is passed to zzby.zzc; null leaves service null.
        this.service = binder == null ? null : zzby.zzc(binder);
    }

    /**
     * This constructor fixes flag at false.
     */
    public SubscriptionRequest(DataSubscription dataSubscription, zzdw service) {
        this.subscription = dataSubscription;
        this.flag = false;
        this.service = service;
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("subscription", this.subscription).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int queryProperty = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.subscription, n, false);
        // The flag is written at id 2, between subscription and service, unlike the other requests
        // here that have a flag and put it at id 4.
        SafeParcelWriter.writeBoolean(parcel, 2, this.flag);
        zzbz serviceInterface = this.service;
        // A null service is left out under id 3, since writeNull is false.
        SafeParcelWriter.writeIBinder(parcel, 3, serviceInterface == null ? null : serviceInterface.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, queryProperty);
    }
}
