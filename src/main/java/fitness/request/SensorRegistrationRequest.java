/*
 * Parcelable request for sensor registration. It carries a data source, a data type, a listener
 * binder and a PendingIntent, together with interval, fastest interval, latency, accuracy mode and
 * timeout values. The raw-binder constructor turns the listener and callback binders into
 * interfaces, and writeToParcel turns them back into binders. equals and hashCode cover the
 * source, type, listener, the three timing values and the accuracy mode. They leave out
 * pendingIntent, timeoutMillis and callback.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;

import java.util.Collections;

import app.kotlin.StringFormatter;
import app.parcel2.BinderStub;
import app.parcel2.DataSourceHandle;
import app.parcel2.DataSourceListener;
import app.parcel2.EventCreator;

public final class SensorRegistrationRequest extends AbstractSafeParcelable {

	public static final Parcelable.Creator<SensorRegistrationRequest> CREATOR = new EventCreator(1);
	public final DataSourceHandle dataSource;
    public final DataType dataType;
    public final DataSourceListener listener;
    public final long fastestIntervalMillis;
    public final PendingIntent pendingIntent;
    public final long intervalMillis;
    public final long latencyMillis;
    public final int accuracyMode;
    public final long timeoutMillis;
    public final zzbz callback;

    public SensorRegistrationRequest(
    		DataSourceHandle dataSource, DataType dataType, IBinder listener, 
    		long intervalMillis, long latencyMillis, PendingIntent pendingIntent, 
    		long fastestIntervalMillis, int accuracyMode, long timeoutMillis, IBinder callback) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        // BinderStub.asInterface is called only for a non-null binder. A null listener stays null
        // and later leaves field 3 out of the parcel.
        this.listener = listener == null ? null : BinderStub.asInterface(listener);
        this.intervalMillis = intervalMillis;
        this.fastestIntervalMillis = fastestIntervalMillis;
        this.latencyMillis = latencyMillis;
        this.pendingIntent = pendingIntent;
        this.accuracyMode = accuracyMode;
        Collections.emptyList();
        this.timeoutMillis = timeoutMillis;
        // The callback follows the same rule: null stays null, and any other binder goes through
        // zzby.zzc.
        this.callback = callback != null ?  zzby.zzc(callback) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorRegistrationRequest)) {
            return false;
        }
        // The longs and the int are compared with ==, while the object fields use null-tolerant
        // Objects.equal. Two requests that differ only in pendingIntent, timeout or callback are
        // therefore equal.
        return com.google.android.gms.common.internal.Objects.equal(this.dataSource, ((SensorRegistrationRequest) obj).dataSource) && com.google.android.gms.common.internal.Objects.equal(this.dataType, ((SensorRegistrationRequest) obj).dataType) && com.google.android.gms.common.internal.Objects.equal(this.listener, ((SensorRegistrationRequest) obj).listener) && this.intervalMillis == ((SensorRegistrationRequest) obj).intervalMillis && this.fastestIntervalMillis == ((SensorRegistrationRequest) obj).fastestIntervalMillis && this.latencyMillis == ((SensorRegistrationRequest) obj).latencyMillis && this.accuracyMode == ((SensorRegistrationRequest) obj).accuracyMode;
    }

    @Override
    public final int hashCode() {
        // Boxing the longs and the int gives value-based hashes, which stays consistent with the
        // == comparisons in equals.
        return com.google.android.gms.common.internal.Objects.hashCode(this.dataSource, this.dataType, this.listener, Long.valueOf(this.intervalMillis), Long.valueOf(this.fastestIntervalMillis), Long.valueOf(this.latencyMillis), Integer.valueOf(this.accuracyMode));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder2 = new StringBuilder("SensorRegistrationRequest{");
        // The text lists type, source, interval and fastest interval in that order. Latency and
        // the closing brace are passed to StringFormatter.appendAndBuild, which produces the final
        // string.
        stringBuilder2.append("type ").append(this.dataType).append(" source ").append(this.dataSource).append(" interval ").append(this.intervalMillis).append(" fastest ").append(this.fastestIntervalMillis).append(" latency ");
        return StringFormatter.appendAndBuild(this.latencyMillis, "}", stringBuilder2);
    }

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Field ids 4, 5 and 11 are never written, and the write order differs from the
		// declaration order. Only the ids, not the order, have to match what CREATOR reads.
		int parentPos = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeParcelable(dest, 1, this.dataSource, flags, false);
		SafeParcelWriter.writeParcelable(dest, 2, this.dataType, flags, false);
		SafeParcelWriter.writeIBinder(dest, 3, listener == null ? null : listener.asBinder(), false);
		SafeParcelWriter.writeLong(dest, 6, this.intervalMillis);
		SafeParcelWriter.writeLong(dest, 7, this.latencyMillis);
		// writeNull is false in every object write, so any null object field, such as a missing
		// pendingIntent or dataSource, is omitted entirely.
		SafeParcelWriter.writeParcelable(dest, 8, this.pendingIntent, flags, false);
		SafeParcelWriter.writeLong(dest, 9, this.fastestIntervalMillis);
		SafeParcelWriter.writeInt(dest, 10, this.accuracyMode);
		SafeParcelWriter.writeLong(dest, 12, this.timeoutMillis);
		SafeParcelWriter.writeIBinder(dest, 13, this.callback != null ? this.callback.asBinder() : null, false);
		SafeParcelWriter.finishObjectHeader(dest, parentPos);
	}
}
