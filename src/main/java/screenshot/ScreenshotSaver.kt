package screenshot

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** Keeps a screen capture as a PNG in the app's cache (images/), where the file provider shares it from. */
object ScreenshotSaver {
    fun saveScreenshot(screenShot: Bitmap, context: Context): File {
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        val file = File(dir, "retrospective.png")
        file.outputStream().use { screenShot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
