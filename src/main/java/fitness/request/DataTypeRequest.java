/*
 * Parcelable request that pairs a DataType with an optional callback. The IBinder constructor
 * converts the raw binder through zzbp.zzb. writeToParcel writes the type as field 1 and the
 * callback binder as field 2.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.fitness.zzbp;
import com.google.android.gms.internal.fitness.zzbq;

import parcel.creators.TypedParcelCreator;

public final class DataTypeRequest extends AbstractSafeParcelable {

	public static final Parcelable.Creator<DataTypeRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(1);
	public final zzbq callback;
	public final DataType dataType;

    public DataTypeRequest(DataType dataType, IBinder callback) {
        this.dataType = dataType;	
        // A null binder stays null instead of being passed to zzbp.zzb.
        this.callback = callback == null ? null : zzbp.zzb(callback);
    }
	
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int parentPos = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeParcelable(dest, 1, this.dataType, flags, false);
		// With writeNull set to false, a null callback or a null dataType is left out of the
		// parcel rather than written as an empty field.
		SafeParcelWriter.writeIBinder(dest, 2, this.callback == null ? null : this.callback.asBinder(), false);
		SafeParcelWriter.finishObjectHeader(dest, parentPos);
	}

    public DataTypeRequest(DataType dataType, zzbq callback) {
        this.dataType = dataType;
        this.callback = callback;
    }
}
