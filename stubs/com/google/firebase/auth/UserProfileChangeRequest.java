// Stand-in for Firebase Auth's profile change request (not served): new name and/or photo.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    final String displayName;
    final Uri photoUri;
    final boolean nameSet;
    final boolean photoSet;

    UserProfileChangeRequest(Builder b) {
        displayName = b.displayName;
        photoUri = b.photoUri;
        nameSet = b.nameSet;
        photoSet = b.photoSet;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public static class Builder {
        String displayName;
        Uri photoUri;
        boolean nameSet;
        boolean photoSet;

        public Builder setDisplayName(String name) {
            displayName = name;
            nameSet = true;
            return this;
        }

        public Builder setPhotoUri(Uri uri) {
            photoUri = uri;
            photoSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}
