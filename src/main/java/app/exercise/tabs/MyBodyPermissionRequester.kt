/*
 * Branch 0 only clears the fragment's saved timeline position. Any other branch checks the camera
 * and image-reading permissions and stores both results on the fragment. It then either requests
 * the missing ones through permissionLauncher or, when nothing is missing, shows the review
 * dialog.
 */
package app.exercise.tabs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import m1.h_2

class MyBodyPermissionRequester(
    val fragment: MyBodyFragment,
    val branch: Int,
) : () -> Unit {

    override fun invoke() {
        when (branch) {
            0 -> {
                fragment.previousPosition = -1
            }
            else -> {
                // ✅ Verifica se já tem permissão
                fragment.hasCameraPermission = fragment.context?.let {
                    // When the fragment has no context, the null compares unequal to
                    // PERMISSION_GRANTED, so the flag becomes false.
                    h_2.checkSelfPermission(it, Manifest.permission.CAMERA)
                } == PackageManager.PERMISSION_GRANTED

                fragment.hasStoragePermission =  fragment.context?.let {
                    h_2.checkSelfPermission(
                        it, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                    )
                } == PackageManager.PERMISSION_GRANTED

                val permissionsToRequest = mutableListOf<String>()
                if (!fragment.hasCameraPermission) permissionsToRequest.add(Manifest.permission.CAMERA)
                if (!fragment.hasStoragePermission) permissionsToRequest.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)

                // ✅ Se faltar alguma permissão, solicite
                if (permissionsToRequest.isNotEmpty()) {
                    // If permissionLauncher is null, nothing is requested and no dialog is shown.
                    fragment.permissionLauncher?.launch(permissionsToRequest.toTypedArray())
                } else {
                    // ✅ Tudo já autorizado
                    fragment.showReviewDialog()
                }
            }
        }
    }
}
