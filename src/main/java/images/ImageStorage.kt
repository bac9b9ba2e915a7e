package images

import android.content.Context
import android.graphics.Bitmap

/** Stores a picked exercise image in the app's image folder (app.analytics.saveImage); returns its path. */
object ImageStorage {
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String, queueForUpload: Boolean): String =
        app.analytics.saveImage(context, bitmap, name, queueForUpload)
}
