// Stand-in for a renamed Play-services sign-in credential parcelable (its nine fields); only the merged creator kind 3 of app/parcel/ParcelCreator reaches it.
package app.parcel;

import android.net.Uri;

import fido.AttachedCredential;

/**
 * The Play-services sign-in credential is a safe parcelable with its own creator. This stub
 * implements no Parcelable and has no creator.
 */
public final class ApplySuggestionCoroutine {
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String password;
    public final String googleIdToken;
    public final String phoneNumber;
    public final AttachedCredential credential;

    public ApplySuggestionCoroutine(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String googleIdToken, String phoneNumber, AttachedCredential credential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.phoneNumber = phoneNumber;
        this.credential = credential;
    }
}
