/*
 * Handles two kinds of activity results, chosen by branch. Branch 0 receives a permission map,
 * updates the fragment's two permission flags, and then shows either the review dialog or the
 * rationale. Any other branch receives a picked-image result, decodes the returned URI into a
 * bitmap, and uses the fragment's currentPosition to choose between creating a new body record and
 * adding the image to the current one.
 */
package app.exercise.tabs

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import app.ui.sheet.BottomSheetType
import image.storage.ImageUploadManager

class MyBodyResultCallback(
    val fragment: MyBodyFragment,
    val branch: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(p: Any?) {
        when (branch) {
            0 -> {
                val perms = p as Map<String, Boolean>
                // A permission missing from the map keeps its previous flag, so a permission that
                // was already granted and not requested still counts. Example: the map {CAMERA:
                // true} plus an earlier storage flag of true leads to the review dialog.
                fragment.hasCameraPermission = perms[Manifest.permission.CAMERA] ?: fragment.hasCameraPermission
                // The key chosen here must match the one the requester asked for, or the storage
                // flag is never updated.
                fragment.hasStoragePermission = perms[if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }] ?: fragment.hasStoragePermission

                // ✅ Verifica ambas ao mesmo tempo
                if (fragment.hasCameraPermission && fragment.hasStoragePermission) {
                    // ✅ Ambas concedidas: mostra dialog
                    fragment.showReviewDialog()
                } else {
                    // ❌ Uma ou ambas negadas: mostra dialog pedagógico
                    fragment.permissionsClass.showRationale()
                }
            }
            else -> {
                val activityResult = p as androidx.activity.result.ActivityResult

                // Results that are not OK, that carry no URI, or that arrive while the fragment is
                // detached are all dropped.
                if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
                    val data = activityResult.data
                    val imageUri = data?.data
                    if (imageUri != null) {
                        fragment.activity?.let { activity ->
                            val bitmap = activity.contentResolver.openInputStream(imageUri)?.use { stream ->
                                BitmapFactory.decodeStream(stream)
                            }

                            // The two position checks are independent, so any currentPosition
                            // other than 1200 or 1100 discards the image.
                            if (fragment.currentPosition == 1200) {
                                // Nova imagem para BodyInfo
                                fragment.viewModel.let { viewModel ->
                                    val image = bitmap ?: return@let
                                    // The record is created first because its id is needed to save
                                    // the image. After that the list is reloaded, the state is
                                    // refreshed, and the add/edit sheet is requested.
                                    val registerId = viewModel.createBodyInfo()
                                    ImageUploadManager().saveRegisterBodyImage(viewModel.context, image, registerId)
                                    val bodyInfos = viewModel.repository.getBodyInfoList("")
                                    viewModel.bodyInfoList.k(bodyInfos)
                                    viewModel.updateState()
                                    viewModel.bottomSheetType.k(BottomSheetType.ADD_EDIT_BOTTOM_SHEET)
                                }
                            }

                            if (fragment.currentPosition == 1100) {
                                // Adição de imagem a BodyInfo existente
                                bitmap?.let { bmp ->
                                    fragment.viewModel.addRegisterImage(fragment.viewModel.bodyInfoId, bmp)
                                }
                                // The rebuild runs even when decoding failed and no image was
                                // added.
                                fragment.viewModel.buildRegisterList()
                            }
                        }
                    }
                }
            }
        }
    }
}
