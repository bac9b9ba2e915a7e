/*
 * Runs one of two actions on a PhotoGalleryDialogFragment, chosen by kind. With 0 it re-reads the
 * camera and image-storage permission state into the fragment's cameraGranted and storageGranted
 * flags. It then either asks for the ones still missing through the fragment's permissionLauncher
 * or, when both are held, calls showAllowDialog. Any other kind deletes the fragment's bodyInfo by
 * its id through the fragment's viewModel. Being a () -> Unit, it can be handed over wherever a
 * plain callback is expected; the fragment passes kind 0 as the permissions controller's allow
 * listener.
 */
package app.bmi2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat as ColorResolver

class ApplySuggestionCoroutine(val owner: PhotoGalleryDialogFragment, val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // With no context the let block yields null, and null == PERMISSION_GRANTED is
                // false, so a detached fragment counts both permissions as denied and asks for
                // them.
                owner.cameraGranted =
                    owner.context?.let {
                        ColorResolver.checkSelfPermission(
                            it,
                            android.Manifest.permission.CAMERA
                        )
                    } == PackageManager.PERMISSION_GRANTED
                owner.storageGranted = owner.context?.let {
                    ColorResolver.checkSelfPermission(
                        it,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } == PackageManager.PERMISSION_GRANTED
                if (!owner.cameraGranted || !owner.storageGranted) {
                    val permissions = arrayListOf<String>()
                    if (!owner.cameraGranted) permissions.add(android.Manifest.permission.CAMERA)
                    if (!owner.storageGranted) {
                        // The storage permission must match the one checked above:
                        // READ_MEDIA_IMAGES on API 33 (TIRAMISU) and later, READ_EXTERNAL_STORAGE
                        // before, so the result map keys line up with the fragment's result
                        // handler.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions.add(android.Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                    if (permissions.isNotEmpty()) {
                        owner.permissionLauncher.launch(permissions.toTypedArray())
                    }
                } else {
                    owner.showAllowDialog()
                }
            }
            else -> {
                val vm = owner.viewModel
                vm.deleteBodyInfo(owner.bodyInfo.id)
            }
        }
    }
}
