/*
 * A Parcelable request carrying a DataPointInfo session and an optional callback, written as
 * parcel fields 1 and 2. The zzdw constructor checks that the session has started and has not
 * ended before storing it. The IBinder constructor stores its inputs unchecked and wraps a
 * non-null binder through zzby.zzc. Equality, hashing and toString depend on the session alone.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;

import java.util.concurrent.TimeUnit;

import app.parcel2.DataPointInfo;
import app.parcel2.ParcelCreator;

final public class SessionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionRequest> CREATOR = (Parcelable.Creator) new ParcelCreator(2);
    public final DataPointInfo session;
    public final zzbz callback;

    public SessionRequest(DataPointInfo session, IBinder iBinder) {
        this.session = session;
        this.callback = iBinder == null ? null : zzby.zzc(iBinder);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal, and null or another class is not; otherwise null-safe
        // Objects.equal compares the sessions and ignores callback.
        if (obj != this) {
            if (obj instanceof SessionRequest) {
                DataPointInfo session = ((SessionRequest) obj).session;
                if (!Objects.equal(this.session, session)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.session);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("session", this.session).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.session, i, false);
        IInterface callback = this.callback;
        SafeParcelWriter.writeIBinder(parcel, 2, callback == null ? null : callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }

    public SessionRequest(DataPointInfo session, zzdw callback) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Converting milliseconds to milliseconds returns startTimeMillis unchanged, so the check
        // compares the raw start time with the clock.
        long convertedStart = timeUnit.convert(session.startTimeMillis, timeUnit);
        long currentTimeMillis = System.currentTimeMillis();
        // checkArgument throws IllegalArgumentException with this message when its condition is
        // false; for example, a start time of now plus 60000 ms fails here.
        Preconditions.checkArgument(convertedStart <= currentTimeMillis, "Cannot start a session in the future");
        // Any nonzero end time fails, so a session with endTimeMillis 5000 is rejected; session
        // must be non-null, or the field reads above throw NullPointerException.
        Preconditions.checkArgument(session.endTimeMillis == 0L, "Cannot start a session which has already ended");
        this.session = session;
        this.callback = callback;
    }
}
