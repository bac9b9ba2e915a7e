// Stand-in for a renamed Play-services FIDO parcelable (a token extension) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class TokenHolder implements Parcelable {
    public static final Parcelable.Creator<TokenHolder> CREATOR = new Parcelable.Creator<TokenHolder>() {
        @Override
        public TokenHolder createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new TokenHolder();
        }
        @Override
        public TokenHolder[] newArray(int size) {
            return new TokenHolder[size];
        }
    };

    public TokenHolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
