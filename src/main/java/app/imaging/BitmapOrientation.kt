package app.imaging

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

object BitmapOrientation {
    /**
     * [bitmap] turned upright by the EXIF orientation of the file at [path]; unchanged when the
     * file has none or cannot be read. Null when [bitmap] is null.
     */
    @JvmStatic
    fun correct(path: String, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val degrees = try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
