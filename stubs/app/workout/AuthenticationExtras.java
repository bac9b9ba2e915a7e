// Stand-in for a renamed Play-services FIDO parcelable (client extension outputs) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AuthenticationExtras implements Parcelable {
    public static final Parcelable.Creator<AuthenticationExtras> CREATOR = new Parcelable.Creator<AuthenticationExtras>() {
        @Override
        public AuthenticationExtras createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new AuthenticationExtras();
        }
        @Override
        public AuthenticationExtras[] newArray(int size) {
            return new AuthenticationExtras[size];
        }
    };

    public AuthenticationExtras() {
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
