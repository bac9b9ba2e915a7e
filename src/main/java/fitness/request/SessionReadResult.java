/*
 * Parcelable result that holds a session, its data sets, its aggregate data points and an optional
 * callback binder. Both constructors wrap the two lists in unmodifiable views. equals, hashCode
 * and toString cover the session and both lists but not the callback. writeToParcel writes the
 * session, the two lists and the callback as fields 1 to 4.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzby;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdw;

import app.parcel2.DataPointInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SessionReadResult extends AbstractSafeParcelable {

	@NonNull
	public static final Parcelable.Creator<SessionReadResult> CREATOR = new ExerciseViewAction(2);
	public static final TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;
	public final DataPointInfo session;
    public final List dataSets;
    public final List aggregateDataPoints;
    public final zzbz callback;	

    public SessionReadResult(DataPointInfo session, ArrayList dataSets, ArrayList aggregateDataPoints, IBinder callback) {
        this.session = session;
        // Collections.unmodifiableList returns a read-only view, not a copy. Changes the caller
        // later makes to the passed list show through, and passing a null list throws
        // NullPointerException.
        this.dataSets = Collections.unmodifiableList(dataSets);
        this.aggregateDataPoints = Collections.unmodifiableList(aggregateDataPoints);
        this.callback = callback == null ? null : zzby.zzc(callback);
    }
	
    public SessionReadResult(DataPointInfo session, List dataSets, List aggregateDataPoints, zzdw callback) {
        this.session = session;
        // The second constructor wraps its lists the same way, so both paths give callers
        // read-only lists.
        this.dataSets = Collections.unmodifiableList(dataSets);
        this.aggregateDataPoints = Collections.unmodifiableList(aggregateDataPoints);
        this.callback = callback;
    }
    
	@Override
    public final boolean equals(Object obj) {
		// The result starts true so the same-object case needs no extra branch. A
		// non-SessionReadResult argument, including null, sets it to false, as does the first
		// mismatch found in session, dataSets or aggregateDataPoints, checked in that order.
		boolean retVal = true;
        if (obj!= this) {
            if (obj instanceof SessionReadResult) {
            	SessionReadResult other = (SessionReadResult)obj;
                if (! com.google.android.gms.common.internal.Objects.equal(this.session, other.session)) {
                	retVal = false;
                }
                else if (! com.google.android.gms.common.internal.Objects.equal(this.dataSets, other.dataSets)) {
                	retVal = false;
                }
                else if (! com.google.android.gms.common.internal.Objects.equal(this.aggregateDataPoints, other.aggregateDataPoints)) {
                	retVal = false;
                }
            }
            else {
            	retVal = false;
            }
        }
        return retVal;
    }
	
	@Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(this.session, this.dataSets, this.aggregateDataPoints);
    }
			
	@Override
	public final String toString() {
		return Objects.toStringHelper(this)
				.add("session", this.session)
				.add("dataSets", this.dataSets)
				.add("aggregateDataPoints", this.aggregateDataPoints)
				.toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int parentPos = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeParcelable(dest, 1, this.session, flags, false);
		// writeTypedList writes each element through its own writeToParcel, so both lists must
		// hold Parcelable items.
		SafeParcelWriter.writeTypedList(dest, 2, this.dataSets, false);
		SafeParcelWriter.writeTypedList(dest, 3, this.aggregateDataPoints, false);
		// A null callback is omitted, which leaves field 4 absent from the parcel.
		SafeParcelWriter.writeIBinder(dest, 4, this.callback == null ? null : this.callback.asBinder(), false);
		SafeParcelWriter.finishObjectHeader(dest, parentPos);
	}
}
