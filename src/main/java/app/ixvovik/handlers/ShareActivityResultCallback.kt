/*
 * Handles three activity results for ShareWorkoutActivity, chosen by kind. Kind 0 copies a picked
 * image into no-backup storage and launches SaveSharePhotoCoroutine with the copy's file URI. Kind
 * 1 stores a permission result in hasWritePermission and, when it is true, launches a coroutine
 * that depends on the Android version. Any other kind handles a crop result: on success it loads
 * the cropped URI and runs the pending callback, and on failure it restores pendingImageUri.
 */
package app.ixvovik.handlers

import android.app.Activity
import android.net.Uri
import android.os.Build
import app.common2.MiscUtils
import app.photo.share.LoadImageAction
import app.photo.share.SaveSharePhotoCoroutine
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.tasks.CoroutineBuilders
import com.bumptech.glide.b_2
import java.io.File
import java.io.FileOutputStream
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

class ShareActivityResultCallback(val activity: ShareWorkoutActivity, val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val resultCode = (result as ActivityResult).resultCode
                if (resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // If the result carries no URI there is nothing to copy, so it is ignored.
                    val pickedUri = intent?.data ?: return
                    // The millisecond-timestamp prefix keeps the file from each pick distinct.
                    val file = File(activity.getNoBackupFilesDir(), "${System.currentTimeMillis()}_user_picture.jpg").also { it.createNewFile() }
                    val inputStream = activity.getContentResolver().openInputStream(pickedUri)
                    // Copy the picked image into app storage before handing it to the view model.
                    inputStream.use { input ->
                        FileOutputStream(file).use { output ->
                            if (input != null) {
                                MiscUtils.copyStream(input, output)
                            }
                        }
                    }
                    val fromFile = Uri.fromFile(file)
                    val viewModel = activity.viewModel
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(), null, null, SaveSharePhotoCoroutine(fromFile, viewModel, null), 3)
                }
            }
            1 -> {
                activity.hasWritePermission = result as Boolean
                if (result) {
                    // CaptureWorkoutScreenshot runs on API 26 and later, and
                    // ShowWorkoutIntroCoroutine runs below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CoroutineBuilders.launch(CoroutineBuilders.createScope(), null, null, CaptureWorkoutScreenshot(activity, null), 3)
                    } else {
                        CoroutineBuilders.launch(CoroutineBuilders.createScope(), null, null, ShowWorkoutIntroCoroutine(activity, null), 3)
                    }
                }
            }
            else -> {
                val resultCode = (result as ActivityResult).resultCode
                if (resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        // If the cropped-URI extra is missing, the view model and preview are left
                        // as they are, but the pending callback still runs.
                        val parcelableExtra = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                        if (parcelableExtra != null) {
                            val viewModel = activity.viewModel
                            viewModel.updateState(viewModel.photoState, LoadImageAction(parcelableExtra, 0))
                            activity.binding.previewImage.setImageURI(parcelableExtra)
                        }
                        val callback = activity.pendingCropCallback
                        if (callback != null) {
                            callback.invoke()
                        }
                        // Cleared after it runs, so each callback fires at most once.
                        activity.pendingCropCallback = null
                    }
                    return
                }
                // For a result that isn't OK, such as a cancelled crop, the pending URI goes back
                // into photo state as LoadImageAction kind 1 and is then cleared.
                val pendingUri = activity.pendingImageUri
                if (pendingUri != null) {
                    val viewModel = activity.viewModel
                    viewModel.updateState(viewModel.photoState, LoadImageAction(pendingUri, 1))
                    activity.pendingImageUri = null
                }
                // This runs for every result that isn't OK, whether or not a pending URI existed.
                b_2.b(activity).h(activity).e(activity.viewModel.currentState()?.image).l(1080, 1080).v().G(activity.binding.previewImage)
            }
        }
    }
}
