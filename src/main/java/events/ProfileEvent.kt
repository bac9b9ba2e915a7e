package events

import android.net.Uri

/** One-off events of the profile screen (MyProfileActivity), sent by its view model. */
sealed class ProfileEvent

/** Close the screen, or open the premium landing page. */
sealed class ProfileSimpleEvent : ProfileEvent() {
    object Close : ProfileSimpleEvent()

    object OpenLanding : ProfileSimpleEvent()
}

/** Open the name editor. */
object ProfileDialogEvent : ProfileEvent()

/** The profile was updated. */
object ProfileToastEvent : ProfileEvent()

/** The profile was updated (second message). */
object ProfileToastAltEvent : ProfileEvent()

/** The user signed out. */
object ProfileLogoffEvent : ProfileEvent()

/** Ask for the camera/storage permissions before picking a new photo; photoUri is the current one. */
class ProfilePermissionEvent(val photoUri: Uri?) : ProfileEvent()

class ProfileErrorEvent(val error: Throwable?) : ProfileEvent() {
    val exception: Throwable?
        get() = error
}
