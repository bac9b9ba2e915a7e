/*
 * Handles clicks on a PhotoGalleryDialogFragment, choosing the behaviour by kind. Kind 0 builds a
 * ConfirmDialogFragment from three fragment strings, sets a PermissionRequestAction as its
 * callback, shows it and records the same event name with both of the fragment's trackers. Any
 * other kind dismisses the fragment.
 */
package app.bmi2

import android.view.View
import app.analytics2.FirebaseEventLogger
import app.ui.dialogs.ConfirmDialogFragment

/**
 * Click handler of the photo gallery dialog.
 *
 * Kind 0 asks for confirmation before deleting the photo and logs the screen event;
 * any other kind closes the dialog.
 */
class ActionClickListener(
    val fragment: PhotoGalleryDialogFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val deleteTitle = fragment.getString(2132019942)
                val deleteDescription = fragment.getString(2132020579)
                val positiveButtonText = fragment.getString(2132018367)
                val fragmentManager = fragment.parentFragmentManager
                // PermissionRequestAction of kind 1 is set as the dialog's callback below, so
                // confirming the dialog goes through that object rather than through this
                // listener.
                val positiveTransformation = PermissionRequestAction(fragment, 1)
                val deleteDialog = ConfirmDialogFragment()
                val confirmDialogData = androidx.compose.runtime.l_2.f(
                    "title",
                    deleteTitle,
                    "description",
                    deleteDescription
                )
                // The button text is added to the bundle after it is built, so all three strings
                // reach the dialog through the arguments set on the next line.
                confirmDialogData.putString("positiveButtonText", positiveButtonText)
                deleteDialog.setArguments(confirmDialogData)
                deleteDialog.callback = positiveTransformation
                deleteDialog.show(fragmentManager, "DELETE_DIALOG")
                (fragment.registerFirebaseEvents as FirebaseEventLogger)
                    .registerSimpleEvent("delete_photo_from_gallery_screen")

                fragment.registerMetaEvents.logScreenEvent("delete_photo_from_gallery_screen")
            }
            else -> fragment.dismiss()
        }
    }
}
