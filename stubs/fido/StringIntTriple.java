// Stand-in for a renamed Play-services FIDO parcelable (an error response: code, message, internal code); only the merged creator kinds of auth/BaseOfferFragment reach it.
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class StringIntTriple implements Parcelable {
    public static final Parcelable.Creator<StringIntTriple> CREATOR = new auth.BaseOfferFragment(14);
    public final int first;
    public final String text;
    public final int second;

    public StringIntTriple(int first, String text, int second) {
        this.first = first;
        this.text = text;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 2, first);
        SafeParcelWriter.writeString(p, 3, text, false);
        SafeParcelWriter.writeInt(p, 4, second);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
