// Stand-in for a renamed Play-services FIDO parcelable (a public key credential); only the merged creator kinds of app/parcel/ParcelCreator2 reach it.
package app.workout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Bundles three strings, a byte array and four nested parcelables, written as SafeParcel fields 1
 * to 8 in constructor order; ParcelCreator2 kind 8 reads them back, so both sides must keep the
 * same ids.
 */
public class CredentialEnvelope implements Parcelable {
    public static final Parcelable.Creator<CredentialEnvelope> CREATOR = new app.parcel.ParcelCreator2(8);
    public final String firstString;
    public final String secondString;
    public final byte[] bytes;
    public final CredentialResponse credentialResponse;
    public final ByteBundle byteBundle;
    public final fido.StringIntTriple stringIntTriple;
    public final AuthenticationExtras authenticationExtras;
    public final String thirdString;

    public CredentialEnvelope(String firstString, String secondString, byte[] bytes, CredentialResponse credentialResponse, ByteBundle byteBundle, fido.StringIntTriple stringIntTriple, AuthenticationExtras authenticationExtras, String thirdString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.bytes = bytes;
        this.credentialResponse = credentialResponse;
        this.byteBundle = byteBundle;
        this.stringIntTriple = stringIntTriple;
        this.authenticationExtras = authenticationExtras;
        this.thirdString = thirdString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 1, firstString, false);
        SafeParcelWriter.writeString(p, 2, secondString, false);
        SafeParcelWriter.writeByteArray(p, 3, bytes, false);
        SafeParcelWriter.writeParcelable(p, 4, credentialResponse, flags, false);
        SafeParcelWriter.writeParcelable(p, 5, byteBundle, flags, false);
        SafeParcelWriter.writeParcelable(p, 6, stringIntTriple, flags, false);
        SafeParcelWriter.writeParcelable(p, 7, authenticationExtras, flags, false);
        SafeParcelWriter.writeString(p, 8, thirdString, false);
        SafeParcelWriter.finishObjectHeader(p, start);
    }
}
