package app.ui2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

/** Helpers of the photo and exercise images, and the check for a running service. */
object ExerciseImageLoader {
    /** True when a service of this class runs in the app now. */
    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) return true
        }
        return false
    }

    /**
     * The photo turned upright as its EXIF orientation says (90, 180 or 270 degrees); a photo
     * without a rotation, or whose file can't be read, comes back as it is.
     */
    @JvmStatic
    fun fixOrientation(path: String, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val degrees = try {
            ExifInterface(path).rotationDegrees
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun adjustBitmap(path: String, bitmap: Bitmap?): Bitmap? = fixOrientation(path, bitmap)

    @JvmStatic
    fun prepareBitmap(path: String, bitmap: Bitmap?): Bitmap? = fixOrientation(path, bitmap)

    /** The name of muscle group [index] (0 to 16). */
    @JvmStatic
    fun getMuscleGroupName(index: Int, context: android.content.Context): String = muscle.MuscleNames.getName(context, index)
}
