/*
 * Decodes one bundled default picture at reduced resolution and writes it as a full-quality JPEG
 * into a file obtained on the IO dispatcher. It returns a PhotoItemModel holding that file's uri,
 * the picture's last-usage time from preferences and its id as an Int. The file joins the view
 * model's shared tempFiles list before any bytes are written.
 */
package app.photo.share

import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.picture.DefaultPicture
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class LoadDefaultPhotoCoroutine(
    val context: ContextWrapper,
    val picture: DefaultPicture,
    val viewModel: ShareWorkoutViewModel,
    val preferences: SharedPreferences,
    val sampleSize: Int,
) : suspend (CoroutineScope) -> PhotoItemModel {
    override suspend fun invoke(scope: CoroutineScope): PhotoItemModel {
        val options = BitmapFactory.Options()
        // An inSampleSize of 4 decodes a 1000x800 drawable to 250x200, while 1 or less keeps full
        // size.
        options.inSampleSize = sampleSize
        val bitmap = BitmapFactory.decodeResource(context.getResources(), picture.drawableRes, options)
        // Writes the decoded picture to a file so it can be shared by uri
        val file = withContext(Dispatchers.IO, ShareFileCoroutine(2)) as File
        // The lock keeps this add from interleaving with other coroutines touching the same list.
        synchronized(viewModel.tempFiles) { viewModel.tempFiles.add(file) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val uri = Uri.fromFile(file)
        val type = PhotoType.DefaultPhoto
        val key = picture.id
        // The usage time is read under the picture id as key and is 0 when none was ever stored.
        val lastUsage = preferences.getLong(key, 0L)
        // A picture id that isn't a decimal integer throws NumberFormatException here.
        val parseInt = Integer.parseInt(picture.id)
        return PhotoItemModel(type, uri, lastUsage, parseInt)
    }
}
