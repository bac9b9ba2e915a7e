package events

import android.net.Uri

/**
 * What the profile screen shows: the photo, the e-mail (subtitle), the user name (title), whether
 * a load is running and whether the user is premium.
 */
data class ProfileUiState(
    val photoUri: Uri?,
    val email: String,
    val userName: String,
    val isLoading: Boolean,
    val isPro: Boolean,
) {
    val photoUrl: Uri?
        get() = photoUri
    val title: String
        get() = userName
    val subtitle: String
        get() = email
    val isPremium: Boolean
        get() = isPro
}
