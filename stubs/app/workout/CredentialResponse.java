// Stand-in for a renamed Play-services FIDO parcelable (an attestation response) read by the merged creators of app/parcel/ParcelCreator2; it carries no fields here.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CredentialResponse implements Parcelable {
    public static final Parcelable.Creator<CredentialResponse> CREATOR = new Parcelable.Creator<CredentialResponse>() {
        @Override
        public CredentialResponse createFromParcel(Parcel p) {
            p.setDataPosition(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p));
            return new CredentialResponse();
        }
        @Override
        public CredentialResponse[] newArray(int size) {
            return new CredentialResponse[size];
        }
    };

    public CredentialResponse() {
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
