/*
 * Parcelable request for sensor unregistration that carries a listener, a PendingIntent and an
 * optional callback. One constructor takes raw binders and converts them, and the other stores
 * ready-made interfaces. writeToParcel sends the listener, the intent and the callback as fields 1
 * to 3.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;

import app.parcel2.BinderStub;
import app.parcel2.DataSourceListener;
import app.parcel2.ParcelCreator;

public final class SensorUnregistrationRequest extends AbstractSafeParcelable {
		
	public static final Parcelable.Creator<SensorUnregistrationRequest> CREATOR = (Parcelable.Creator) new ParcelCreator(1);
	public final DataSourceListener listener;
    public final PendingIntent pendingIntent;
    public final zzbz callback;

    public SensorUnregistrationRequest(IBinder listener, PendingIntent pendingIntent, IBinder callback) {
        // Null binders stay null rather than going through BinderStub.asInterface or zzby.zzc.
        this.listener = listener == null ? null : BinderStub.asInterface(listener);
        this.pendingIntent = pendingIntent;
        this.callback = callback != null ? zzby.zzc(callback) : null;
    }
    
	@Override
	public final String toString() {
        // Only the listener appears in the string, and a null listener prints as "null".
        return String.format("SensorUnregistrationRequest{%s}", this.listener);
    }
	
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int parentPos = SafeParcelWriter.beginObjectHeader(dest);
		// writeNull is false, so a null listener, intent or callback simply leaves its field out.
		SafeParcelWriter.writeIBinder(dest, 1, this.listener == null ? null : this.listener.asBinder(), false);
		SafeParcelWriter.writeParcelable(dest, 2, this.pendingIntent, flags, false);
		SafeParcelWriter.writeIBinder(dest, 3, this.callback != null ? this.callback.asBinder() : null, false);
		SafeParcelWriter.finishObjectHeader(dest, parentPos);
	}	

    /**
     * The zzdw callback is stored directly in the zzbz field, with no binder conversion.
     */
    public SensorUnregistrationRequest(DataSourceListener listener, PendingIntent pendingIntent, zzdw callback) {
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
    }
}
