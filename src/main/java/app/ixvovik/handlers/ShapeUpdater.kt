package app.ixvovik.handlers

import android.content.ContentValues
import android.content.Context
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * The share screen's side of the photo sheet: a photo tapped in the sheet is shown at once, a
 * sheet closed with a selection keeps it, and a saved photo also becomes the most recently used.
 */
class ShapeUpdater(@JvmField val activity: ShareWorkoutActivity) {

    fun onChange(photo: PhotoItemModel) = show(photo)

    fun onDismiss(photo: PhotoItemModel?) {
        if (photo != null) show(photo)
    }

    /** Bundled photos keep their last use in the preferences, user photos in their table row. */
    fun onSave(photo: PhotoItemModel) {
        val now = System.currentTimeMillis()
        val viewModel = activity.viewModel
        if (photo.type == PhotoType.DefaultPhoto) {
            activity.getSharedPreferences("SHARED_IXVOVIK_IMAGES", Context.MODE_PRIVATE).edit()
                .putLong(photo.id.toString(), now).apply()
        } else {
            val db = viewModel.photoRepository.dbHelper.writableDatabase
            val values = ContentValues()
            values.put("lastUsage", now)
            db.update("TABLE_IXVOVIK_USER_IMAGES", values, "id = ?", arrayOf(photo.id.toString()))
        }
        val used = photo.copy(lastUsage = now)
        viewModel.transformInto(viewModel.stateLiveData) { state ->
            state.copy(
                imageUri = used.uri,
                photos = state.photos.map { if (it == photo) used else it }.sortedByDescending { it.lastUsage }
            )
        }
    }

    private fun show(photo: PhotoItemModel) {
        val viewModel = activity.viewModel
        viewModel.transformInto(viewModel.stateLiveData) { it.copy(imageUri = photo.uri) }
    }
}
