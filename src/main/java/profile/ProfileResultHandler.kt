/*
 * Receives activity results for the profile screen, with the index picking the kind of result.
 * Index 0 reads a permission map, updates the activity's camera and storage flags, and then either
 * picks an image or reports the denial. Other indexes read a returned content URI, decode it to a
 * bitmap and, depending on the activity's requestType, upload it through the view model.
 */
package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity
import java.io.InputStream

class ProfileResultHandler(private val activity: MyProfileActivity, private val index: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(value: Any) {
        when (index) {
            0 -> {
                val permissions = value as Map<String, Boolean>
                // Each flag keeps its earlier value when the map has no entry for that permission,
                // for example when only storage was requested because camera was already granted.
                activity.cameraGranted = permissions["android.permission.CAMERA"] ?: activity.cameraGranted
                activity.storageGranted =
                    permissions[if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE]
                        ?: activity.storageGranted

                // Both flags must be true to continue; a single denial sends control to
                // onPermissionsDenied.
                if (activity.cameraGranted && activity.storageGranted) {
                    if (activity.cameraGranted && activity.storageGranted) {
                        activity.pickImage()
                    }
                } else {
                    activity.permissionsClass.onPermissionsDenied()
                }
            }
            else -> {
                val result = value as ActivityResult
                // Cancelled or failed results, and results without a URI, are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    data?.data?.let { imageUri ->
                        // Handle the selected image URI
                        val inputStream: InputStream? = activity.contentResolver.openInputStream(imageUri)
                        // decodeStream returns null when the data cannot be decoded; the stream is
                        // closed only after decoding.
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream?.close()
                        if (activity.requestType == 1200) {
                            activity.viewModel.uploadBitmap(bitmap)
                        }
                        // For 1100 a null bitmap is skipped; requestType values other than 1100
                        // and 1200 upload nothing.
                        if (activity.requestType == 1100) {
                            bitmap?.let { bitmap ->
                                activity.viewModel.uploadBitmap(bitmap)
                            }
                        }
                    }
                }
            }
        }
    }
}
