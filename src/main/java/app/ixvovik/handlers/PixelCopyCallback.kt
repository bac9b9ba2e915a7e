package app.ixvovik.handlers

import android.content.Intent
import android.graphics.Bitmap
import android.view.PixelCopy
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * The end of captureWorkoutScreenshot's PixelCopy: a successful copy is saved under fileName
 * (ShareWorkoutActivity.saveBitmap) and the saved image shared through the chooser, as the save path
 * below API 26 does (MultiHolder.saveScreenshot, shareBitmap); either way the bottom bar comes back.
 */
class PixelCopyCallback(
    val activity: ShareWorkoutActivity,
    val bitmap: Bitmap,
    val fileName: String,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            activity.saveBitmap(bitmap, fileName)?.let {
                val shareIntent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, it)
                activity.startActivity(Intent.createChooser(shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
            }
        }
        activity.showBottomBar()
    }
}
