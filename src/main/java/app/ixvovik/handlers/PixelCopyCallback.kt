package app.ixvovik.handlers

import android.graphics.Bitmap
import android.view.PixelCopy
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * The end of captureWorkoutScreenshot's PixelCopy: a successful copy is saved under fileName
 * (ShareWorkoutActivity.saveBitmap); either way the bottom bar comes back.
 */
class PixelCopyCallback(
    val activity: ShareWorkoutActivity,
    val bitmap: Bitmap,
    val fileName: String,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            activity.saveBitmap(bitmap, fileName)
        }
        activity.showBottomBar()
    }
}
