// Stand-in for a renamed Play-services sign-in parcelable (ID-token request options); only kind 1 of auth/BaseOfferFragment reaches it.
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/**
 * Eight options, written as SafeParcel fields 1 to 8 in constructor order: three booleans, three
 * strings, a string list and a typed list, with BaseOfferFragment kind 1 as the creator.
 */
public class AuthRequest implements Parcelable {
    public static final Parcelable.Creator<AuthRequest> CREATOR = new auth.BaseOfferFragment(1);
    public final boolean firstFlag;
    public final String firstString;
    public final String secondString;
    public final boolean secondFlag;
    public final String thirdString;
    public final List<String> stringList;
    public final boolean thirdFlag;
    public final List items;

    public AuthRequest(boolean firstFlag, String firstString, String secondString, boolean secondFlag, String thirdString, List<String> stringList, boolean thirdFlag, List items) {
        this.firstFlag = firstFlag;
        this.firstString = firstString;
        this.secondString = secondString;
        this.secondFlag = secondFlag;
        this.thirdString = thirdString;
        this.stringList = stringList;
        this.thirdFlag = thirdFlag;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeBoolean(p, 1, firstFlag);
        SafeParcelWriter.writeString(p, 2, firstString, false);
        SafeParcelWriter.writeString(p, 3, secondString, false);
        SafeParcelWriter.writeBoolean(p, 4, secondFlag);
        SafeParcelWriter.writeString(p, 5, thirdString, false);
        SafeParcelWriter.writeStringList(p, 6, stringList, false);
        SafeParcelWriter.writeBoolean(p, 7, thirdFlag);
        SafeParcelWriter.writeTypedList(p, 8, items, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
