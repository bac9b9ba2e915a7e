// Stand-in for a renamed Play-services sign-in parcelable (a scope-like name with a flag); only the merged creator kinds of auth/BaseOfferFragment reach it.
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Item implements Parcelable {
    public static final Parcelable.Creator<Item> CREATOR = new auth.BaseOfferFragment(0);
    public final String text;
    public final boolean flag;

    public Item(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 1, text, false);
        SafeParcelWriter.writeBoolean(p, 2, flag);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
