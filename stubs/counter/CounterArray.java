// Stand-in for a renamed Play-services parcelable (two ints, a flag and a count array, plain parcel layout); only kind 6 of auth/BaseOfferFragment reaches it.
package counter;

import android.os.Parcel;
import android.os.Parcelable;

public class CounterArray implements Parcelable {
    public static final Parcelable.Creator<CounterArray> CREATOR = new auth.BaseOfferFragment(6);
    public int first;
    public int second;
    public boolean flag;
    public int[] counts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(first);
        p.writeInt(second);
        p.writeInt(flag ? 1 : 0);
        p.writeInt(counts == null ? 0 : counts.length);
        if (counts != null && counts.length > 0) {
            p.writeIntArray(counts);
        }
    }
}
