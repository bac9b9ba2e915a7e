/*
 * Records a photo the user picked by inserting its uri and the current time as a new row, then
 * builds the share state from the current photo list. When six or more user photos are already
 * shown, the one used least recently is deleted and its file queued in tempFiles, and a
 * DispatchFunction carrying both models transforms the state. With one to five, the new photo goes
 * into the list. With none, or no state yet, the default photos are loaded instead.
 */
package app.photo.share

import android.content.ContentValues
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.lambdas.DispatchFunction
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class SaveSharePhotoCoroutine(
    val uri: Uri,
    val repository: ShareWorkoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the photo-pick result builds it in (a trailing, unused completion). */
    constructor(uri: Uri, repository: ShareWorkoutViewModel, completion: Any?) : this(uri, repository)

    override suspend fun invoke(scope: CoroutineScope) {
        // The Ref lets the transforms built below read the model after it is replaced by the copy
        // carrying the row id.
        val ref = Ref.ObjectRef<PhotoItemModel>()
        val model = PhotoItemModel(PhotoType.UserPhoto, uri, System.currentTimeMillis())
        ref.element = model
        val viewModel = repository
        val photoRepository = viewModel.photoRepository

        // Stores the new user photo and keeps its row id
        val db = photoRepository.dbHelper.getWritableDatabase()
        val values = ContentValues()
        values.put("uri", model.uri.toString())
        values.put("lastUsage", model.lastUsage)
        // insert returns -1 when the row can't be written, so the model's id then becomes -1.
        val id = db.insert("TABLE_IXVOVIK_USER_IMAGES", null, values)
        db.close()
        ref.element = ref.element.copy(id = id.toInt())

        val currentState = viewModel.currentState()
        val userPhotos = currentState?.photos
            ?.filter { it.type == PhotoType.UserPhoto }
        val size = userPhotos?.size
        val stateLiveData = viewModel.state
        // size is null when there is no current state, so that case and an empty list both reach
        // the last branch.
        if (size != null && size >= 6) {
            // Evicts the least recently used user photo
            val iterator = userPhotos!!.iterator()
            if (!iterator.hasNext()) throw NoSuchElementException()
            // Finds the smallest lastUsage, and a tie keeps the earlier photo: usages 5, 3, 3 pick
            // the first 3.
            var oldest = iterator.next()
            while (iterator.hasNext()) {
                val img = iterator.next()
                if (oldest.lastUsage > img.lastUsage) oldest = img
            }
            val oldestModel = oldest
            photoRepository.delete(oldestModel)

            // Only a file uri with a path is accepted here; any other uri throws
            // IllegalArgumentException.
            val oldestUri = oldestModel.uri
            if (oldestUri != null) {
                if (oldestUri.getScheme() != "file") {
                    throw IllegalArgumentException("Uri lacks 'file' scheme: " + oldestUri)
                }
                val file = File(oldestUri.getPath() ?: throw IllegalArgumentException("Uri path is null: " + oldestUri))
                viewModel.tempFiles.add(file)
            }

            viewModel.transformInto(stateLiveData, DispatchFunction(14, oldestModel, ref))
        } else if (size != null && size > 0) {
            // Branch 1 of ShareCallbackLambda inserts the Ref's model at list position 1.
            viewModel.transformInto(stateLiveData, ShareCallbackLambda(ref, 1))
        } else {
            val application = viewModel.application
            viewModel.contentResolver = application.getContentResolver()
            // This branch adds no photo to state; it only starts the default-photo load on the
            // Default dispatcher.
            viewModel.viewModelScope.launch(
                Dispatchers.Default,
                block = InitDefaultPhotosCoroutine(application, viewModel),
            )
        }
    }
}
