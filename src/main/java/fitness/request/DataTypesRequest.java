/*
 * Parcelable request that carries three raw lists and an optional callback binder: data types,
 * objective types and integer activity codes. equals, hashCode and toString ignore the callback.
 * getActivities converts the stored codes with zzfh.zzb for hashing and display. writeToParcel
 * sends the raw lists unchanged as fields 2 to 4, after the callback as field 1.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.fitness.zzbe;
import com.google.android.gms.internal.fitness.zzbf;
import com.google.android.gms.internal.fitness.zzfh;

import java.util.ArrayList;
import java.util.Iterator;

public final class DataTypesRequest extends AbstractSafeParcelable {
    
	@NonNull
	public static final Parcelable.Creator<DataTypesRequest> CREATOR = new ExerciseViewAction(0);
    public final zzbf callback;
    /**
     * The lists are stored by reference and not copied, so later changes the caller makes to them
     * show up in this request.
     */
    public final ArrayList dataTypes;
    public final ArrayList objectiveTypes;
    public final ArrayList activities;

    public DataTypesRequest(IBinder callback, ArrayList dataTypes, ArrayList objectiveTypes, ArrayList activities) {
        this.callback = callback == null ? null : zzbe.zzb(callback);
        this.dataTypes = dataTypes;
        this.objectiveTypes = objectiveTypes;
        this.activities = activities;
    }

    /**
     * Returns null rather than an empty list when there are no activities. Otherwise it unboxes
     * each Integer code and maps it through zzfh.zzb, keeping the order. For example, codes [7, 8]
     * become a two-element list of zzfh.zzb(7) followed by zzfh.zzb(8).
     */
    public final ArrayList getActivities() {
        if (this.activities.isEmpty()) {
            return null;
        }
        ArrayList newActivities = new ArrayList();
        Iterator it = this.activities.iterator();
        while (it.hasNext()) {
            // Every element must be an Integer, or this cast throws ClassCastException.
            newActivities.add(zzfh.zzb(((Integer) it.next()).intValue()));
        }
        return newActivities;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataTypesRequest)) {
            return false;
        }
        DataTypesRequest other = (DataTypesRequest) obj;
        // Two requests whose three lists are equal compare equal even if their callbacks differ.
        return com.google.android.gms.common.internal.Objects.equal(this.dataTypes, other.dataTypes) && com.google.android.gms.common.internal.Objects.equal(this.objectiveTypes, other.objectiveTypes) && com.google.android.gms.common.internal.Objects.equal(this.activities, other.activities);
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(this.dataTypes, this.objectiveTypes, getActivities());
    }

    @Override
    public final String toString() {
        return com.google.android.gms.common.internal.Objects.toStringHelper(this).add("dataTypes", this.dataTypes).add("objectiveTypes", this.objectiveTypes).add("activities", getActivities()).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parentPos = SafeParcelWriter.beginObjectHeader(dest);
        // Because writeNull is false, a null callback leaves field 1 absent rather than writing a
        // null binder.
        SafeParcelWriter.writeIBinder(dest, 1, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.writeList(dest, 2, this.dataTypes, false);
        SafeParcelWriter.writeList(dest, 3, this.objectiveTypes, false);
        SafeParcelWriter.writeList(dest, 4, this.activities, false);
        SafeParcelWriter.finishObjectHeader(dest, parentPos);
    }
}
