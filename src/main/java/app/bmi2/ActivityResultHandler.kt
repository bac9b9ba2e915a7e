/*
 * Receives results from two Activity Result launchers for MyBodyEditFragment, with kind deciding
 * how the untyped result is read. Kind 0 takes an ActivityResult that carries a picked image URI
 * and decodes it to a Bitmap. The bitmap is then saved as a new image record, or attached to the
 * current body entry when that entry has an id. Any other kind reads a map from permission name to
 * Boolean and updates the fragment's camera and storage flags. It then either shows the rationale
 * or opens the image-source bottom sheet.
 */
package app.bmi2

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import image.storage.ImageUploadManager

/**
 * There is one instance per launcher, and kind must match the contract that launcher was
 * registered with, because the result is cast with no type check.
 */
class ActivityResultHandler(
    private val fragment: MyBodyEditFragment,
    private val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // A cancelled pick, a missing intent or a missing URI ends the handler
                    // silently.
                    val imageUri = data?.data ?: return

                    // Open input stream and decode to Bitmap
                    val inputStream =
                        fragment.requireContext().contentResolver.openInputStream(imageUri)

                    // The stream is closed by use; a null stream or an image that decodeStream
                    // cannot decode also ends the handler here.
                    val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) } ?: return

                    val bodyId = fragment.bodyInfo.id

                    // With no id the body entry has not been stored yet, so the image goes into a
                    // new standalone record instead of the entry.
                    if (bodyId.isNullOrEmpty()) {
                        val viewModel = fragment.viewModel
                        val image = bitmap!!

                        // Generate a new image record
                        val newRecord = viewModel.createImageRecord()

                        // Save the Bitmap to file using ImageUploadManager
                        ImageUploadManager().saveBitmapToFile(viewModel.application, image, newRecord)

                        // Reload the images list
                        val images = viewModel.imageStorage.listImages("")
                        // The image list is read back from storage after the save, so it includes
                        // the new file before it reaches imageList.
                        viewModel.imageList.k(images)
                        return
                    }

                    // Add image to existing record
                    fragment.viewModel.addRegisterImage(bodyId, bitmap!!)
                }
            }

            else -> {
                val result = result as Map<String, *>
                // A permission absent from the map leaves the earlier flag unchanged instead of
                // resetting it to false.
                val cameraGranted = result[Manifest.permission.CAMERA] as Boolean?
                fragment.hasCameraPermission = cameraGranted ?: fragment.hasCameraPermission
                // On Android 13 (API 33) and later, gallery access is checked under
                // READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
                val storageKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE

                fragment.hasStoragePermission =
                    (result[storageKey] as Boolean?) ?: fragment.hasStoragePermission

                // Both flags must be true to go on; for example, camera granted but storage denied
                // shows the rationale, if a permission dialog exists.
                if (!(fragment.hasCameraPermission && fragment.hasStoragePermission)) {
                    fragment.permissionDialog?.showRationale()
                } else if (fragment.hasCameraPermission && fragment.hasStoragePermission) {
                    // All permissions granted
                    fragment.startPickImagePayMethodsBottomSheets()
                }
            }
        }
    }
}
