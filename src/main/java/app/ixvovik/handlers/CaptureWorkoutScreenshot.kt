/*
 * Copies the workout image's area of the window into a bitmap with PixelCopy, after scrolling to
 * the top and hiding the bottom bar. PixelCopyCallback receives the bitmap and a timestamped file
 * name on the main looper. CaptureWorkoutScreenshot wraps this as a coroutine body.
 */
package app.ixvovik.handlers

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

internal suspend fun ShareWorkoutActivity.captureWorkoutScreenshot() {
    // Resets the scroll first, so the image's window location below is read with the scroll view
    // at its top.
    binding.scrollView.scrollTo(0, 0)

    val fileName = "Gym_WP_${System.currentTimeMillis()}.jpg"

    // Window coordinates of the image. For example, at (0, 240) with size 1080×1080 the bounds are
    // (0, 240, 1080, 1320), the same size as the bitmap, so the copy is not scaled.
    val location = IntArray(2)
    binding.image.getLocationInWindow(location)

    val left = location[0]
    val top = location[1]
    val right = left + binding.image.width
    val bottom = top + binding.image.height
    val bounds = Rect(left, top, right, bottom)

    val bitmap =
        Bitmap.createBitmap(binding.image.width, binding.image.height, Bitmap.Config.ARGB_8888)

    hideBottomBarAndWait()

    PixelCopy.request(
        window,
        bounds,
        bitmap,
        PixelCopyCallback(this@captureWorkoutScreenshot, bitmap, fileName),
        Handler(Looper.getMainLooper())
    )
}

/** captureWorkoutScreenshot as a coroutine body (the save action and the write-permission result launch it). */
class CaptureWorkoutScreenshot(val activity: ShareWorkoutActivity, val completion: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.captureWorkoutScreenshot()
}
