package app.bmi2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

/**
 * Activity result handler of the photo gallery dialog.
 *
 * Kind 0: decodes the picked image and hands it to the view model for the current body info.
 * Any other kind: stores the camera and storage permission results, then continues when both
 *   are granted or notifies the permissions helper otherwise.
 */
class PermissionResultCallback(
    val fragment: PhotoGalleryDialogFragment,
    val resultType: Int
) : i.b_2<Any?> {

    override fun onActivityResult(output: Any?) {
        when (resultType) {
            0 -> {
                val result = output as i.a_2
                // -1 is Activity.RESULT_OK
                if (result.a == -1) {
                    val imageUri: Uri? = result.b?.data
                    if (imageUri != null) {
                        val inputStream = fragment.requireContext().contentResolver
                            .openInputStream(imageUri)
                        val bitmap: Bitmap? = inputStream?.use { BitmapFactory.decodeStream(it) }
                        val viewModel = fragment.viewModel
                        val bodyInfoId: String = fragment.bodyInfo.id
                        // decodeStream returns null for data it cannot decode; such a pick
                        // is ignored.
                        if (bitmap != null) {
                            viewModel.addRegisterImage(bodyInfoId, bitmap)
                        }
                    }
                }
            }
            else -> {
                val permissions = output as Map<*, *>
                val lastCameraGranted = fragment.cameraGranted
                // A missing key keeps the previous value, so a result covering only one permission
                // does not reset the other.
                val cameraPermissionResult = permissions["android.permission.CAMERA"] as Boolean?
                fragment.cameraGranted = cameraPermissionResult ?: lastCameraGranted
                val lastStorageGranted = fragment.storageGranted
                // From API 33 image access uses READ_MEDIA_IMAGES instead of
                // READ_EXTERNAL_STORAGE, so the result is looked up under that name.
                val storagePermissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    "android.permission.READ_MEDIA_IMAGES"
                } else {
                    "android.permission.READ_EXTERNAL_STORAGE"
                }
                val storagePermissionResult = permissions[storagePermissionName] as Boolean?
                fragment.storageGranted = storagePermissionResult ?: lastStorageGranted

                // Continues only when both are granted; any denial goes to the permissions helper.
                if (fragment.cameraGranted && fragment.storageGranted) {
                    if (fragment.cameraGranted && fragment.storageGranted) {
                        fragment.showAllowDialog()
                    }
                } else {
                    fragment.allowClickDialog?.showRationale()
                }
            }
        }
    }
}
