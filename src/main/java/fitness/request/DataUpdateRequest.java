/*
 * Parcelable request that pushes a DataSet for the time range from startTimeMillis to
 * endTimeMillis, with an optional callback binder. Value equality covers the two times and the
 * data set but not the callback. writeToParcel sends the times as fields 1 and 2, the set as field
 * 3 and the callback as field 4.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;

import parcel.creators.TypedParcelCreator;

public final class DataUpdateRequest extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<DataUpdateRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(7);
    
    public final zzbz callback;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final DataSet dataSet;

    public DataUpdateRequest(long startTimeMillis, long endTimeMillis, DataSet dataSet, IBinder callback) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSet = dataSet;
        // A null binder is kept as null. Any other binder is converted by zzby.zzc.
        this.callback = callback == null ? null : zzby.zzc(callback);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DataUpdateRequest)) {
            return false;
        }
        DataUpdateRequest other = (DataUpdateRequest) obj;
        return this.startTimeMillis == other.startTimeMillis && this.endTimeMillis == other.endTimeMillis && com.google.android.gms.common.internal.Objects.equal(this.dataSet, other.dataSet);
    }

    @Override
    public final int hashCode() {
        // The long times are autoboxed into the varargs, so equal times give equal hashes, which
        // matches the == checks in equals.
        return com.google.android.gms.common.internal.Objects.hashCode(this.startTimeMillis, this.endTimeMillis, this.dataSet);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.common.internal.Objects.toStringHelper(this).add("startTimeMillis", this.startTimeMillis).add("endTimeMillis", this.endTimeMillis).add("dataSet", this.dataSet).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parentPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, this.startTimeMillis);
        SafeParcelWriter.writeLong(dest, 2, this.endTimeMillis);
        SafeParcelWriter.writeParcelable(dest, 3, this.dataSet, flags, false);
        // The field ids 1 to 4 must match what CREATOR reads back. A null callback writes nothing
        // for field 4.
        SafeParcelWriter.writeIBinder(dest, 4, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, parentPos);
    }
}
