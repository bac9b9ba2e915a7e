/*
 * Click handler for an image-source option: it sets the shared picker config's provider, builds
 * that config's intent, passes it to onIntent, then dismisses the dialog.
 */
package app.picker

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import imagepicker.ImagePickerConfig
import constant.ImageProvider

class PickerOptionListener(
    val picker: ImagePickerConfig,
    val onIntent: (Intent) -> Unit,
    val dialog: AlertDialog,
    val sourceType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (sourceType) {
            // Only 0 picks the camera; 1, -1 or any other value falls to the gallery branch.
            0 -> {
                picker.imageProvider = ImageProvider.CAMERA
                val intent = picker.createIntent()
                onIntent.invoke(intent)
                dialog.dismiss()
            }
            else -> {
                // The provider must be set before createIntent, since the intent is built from the
                // config's current state.
                picker.imageProvider = ImageProvider.GALLERY
                val intent = picker.createIntent()
                onIntent.invoke(intent)
                dialog.dismiss()
            }
        }
    }
}
