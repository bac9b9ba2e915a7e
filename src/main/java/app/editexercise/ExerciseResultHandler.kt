/*
 * Receives results of the create-exercise fragment's activity launches, with the handling chosen
 * by kind. Kind 0 handles a multi-permission request: if both camera and image-read access are
 * granted it shows the image options, otherwise it opens the app's system settings page. Every
 * other kind handles a returned picture: it decodes the content URI into a bitmap, stores it on
 * the fragment, publishes it to the view model's recordsState and logs an analytics event to two
 * trackers.
 */
package app.editexercise

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity

class ExerciseResultHandler(
    val fragment: CreateExerciseFragment, val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (val kind = kind) {
            0 -> {
                // The result maps each permission name to whether it was granted, and a missing
                // entry counts as denied.
                result as Map<String, Boolean>
                val isCameraGranted = result[Manifest.permission.CAMERA] ?: false
                // From API 33 the key looked up is READ_MEDIA_IMAGES, and below that it is
                // READ_EXTERNAL_STORAGE, so it must match the permission actually requested on
                // that version.
                val mediaPermission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                val isStorageGranted = result[mediaPermission] ?: false
                if (isCameraGranted && isStorageGranted) {
                    fragment.showImageOptions()
                } else {
                    // Redirect user to permission setting
                    val intent = Intent()
                    // A package URI for this app makes the settings screen open on the app's
                    // details page, where permissions can be granted by hand.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri =
                        Uri.fromParts("package", fragment.requireContext().packageName, null)
                    intent.data = uri
                    fragment.startActivity(intent)
                }
            }

            else -> {
                result as ActivityResult
                // A cancelled pick, or a result with no intent or no URI, changes nothing.
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            val inputStream = fragment.requireContext().contentResolver.openInputStream(uri)
                            // use closes the stream after decoding. openInputStream can yield
                            // null, and decodeStream returns null for unreadable image data.
                            val bitMap = inputStream?.use { BitmapFactory.decodeStream(it) }
                            // If decoding fails, the previous bitmap stays in place, and that
                            // earlier value is still published on the next line.
                            if (bitMap != null) {
                                fragment.bitmap = bitMap
                            }

                            fragment.crudUserExerciseExerciseViewModel.recordsState.value = fragment.bitmap

                            // Both events are logged whenever a URI came back, even if decoding
                            // failed.
                            fragment.registerFirebaseEvents.registerSimpleEvent("add_photo_exercise")
                            fragment.registerMetaEvents.logSimpleEvent("add_photo_exercise")
                        }
                    }
                }
            }
        }
    }
}
