package app.ui2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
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

    /** The picture at path, decoded and turned upright; null when the file can't be decoded. */
    @JvmStatic
    fun load(path: String, context: Context): Bitmap? = fixOrientation(path, android.graphics.BitmapFactory.decodeFile(path))

    @JvmStatic
    fun adjustBitmap(path: String, bitmap: Bitmap?): Bitmap? = fixOrientation(path, bitmap)

    @JvmStatic
    fun prepareBitmap(path: String, bitmap: Bitmap?): Bitmap? = fixOrientation(path, bitmap)

    /** The name of muscle group [index] (0 to 16). */
    @JvmStatic
    fun getMuscleGroupName(index: Int, context: android.content.Context): String = muscle.MuscleNames.getName(context, index)

    /**
     * The serie row of the live workout's series list (ComposeSerieRow): a tap runs [onTap], a long
     * press selects the row (tells [onSelect]), and a selected row shows a button that runs
     * [onAction]; [content] is the row's own view.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(modifier: Any?, selected: Boolean, onSelect: Function1<Boolean, Any?>, onTap: Function0<Any?>,
               onAction: Function0<Any?>, content: Any, composer: p_2, changed: Int) {
        // A composable lambda is the runtime's ComposableLambda, which takes the composer and the
        // changed flags after the row's five arguments.
        (serieRow as androidx.compose.runtime.internal.ComposableLambda).invoke(
            selected, onSelect, onTap, onAction, content, composer.composer, 0)
    }

    @OptIn(ExperimentalFoundationApi::class)
    private val serieRow: @Composable (Boolean, Function1<Boolean, Any?>, Function0<Any?>, Function0<Any?>, Any) -> Unit =
        { selected, onSelect, onTap, onAction, content ->
            Row {
                Box(Modifier.weight(1f).combinedClickable(onClick = { onTap() }, onLongClick = { onSelect(!selected) })) {
                    (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
                }
                if (selected) TextButton(onClick = { onAction() }) { Text("X") }
            }
        }
}
