/*
 * Extension functions that return the user's display name, email or photo URL, falling back to the
 * provider profiles when the top-level value is missing. Each loop overwrites on every match, so
 * the last provider entry with a value wins, not the first.
 */
package app.auth2

import android.net.Uri
import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.resolveDisplayName(): String? {
    var name = displayName
    if (name.isNullOrEmpty()) {
        for (profile in providerData) {
            if (!profile.displayName.isNullOrEmpty()) {
                name = profile.displayName
            }
        }
    }
    return name
}

fun FirebaseUser.resolveEmail(): String? {
    var mail = email
    if (mail.isNullOrEmpty()) {
        for (profile in providerData) {
            val current = profile.email
            if (current != null && current != "") {
                mail = current
            }
        }
    }
    return mail
}

fun FirebaseUser.resolvePhotoUrl(): Uri? {
    var photo = photoUrl
    // Only null triggers this fallback, since a Uri has no empty form to check.
    if (photo == null) {
        for (profile in providerData) {
            if (profile.photoUrl != null) {
                photo = profile.photoUrl
            }
        }
    }
    return photo
}
