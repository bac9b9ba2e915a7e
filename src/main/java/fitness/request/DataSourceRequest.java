/*
 * Parcelable request whose only content is a callback to the fitness service. Both constructors
 * set callback, and writeToParcel sends its binder as SafeParcel field 1.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzdz;
import com.google.android.gms.internal.fitness.zzea;

public final class DataSourceRequest extends AbstractSafeParcelable {

	public static final Parcelable.Creator<DataSourceRequest> CREATOR = new ExerciseViewAction(1);
	public final zzea callback;

    public DataSourceRequest(IBinder callback) {
        // There is no null check here, so callback must be non-null by the time writeToParcel
        // runs, because that method calls asBinder() on it directly.
        this.callback = zzdz.zzc(callback);
    }

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int parentPos = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeIBinder(dest, 1, callback.asBinder(), false);
		SafeParcelWriter.finishObjectHeader(dest, parentPos);
	}

    public DataSourceRequest(zzea callback) {
        this.callback = callback;
    }
}
