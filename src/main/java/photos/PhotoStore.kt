package photos

import android.net.Uri
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType

/** The user's share-workout photos, kept in table TABLE_IXVOVIK_USER_IMAGES (id, uri, lastUsage). */
class PhotoStore(val dbHelper: DatabaseHelper) {

    /** Every stored user photo, in table order. */
    fun getAll(): List<PhotoItemModel> {
        val photos = ArrayList<PhotoItemModel>()
        val db = dbHelper.readableDatabase
        db.rawQuery("SELECT id, uri, lastUsage FROM TABLE_IXVOVIK_USER_IMAGES", null).use { cursor ->
            while (cursor.moveToNext()) {
                photos.add(PhotoItemModel(PhotoType.UserPhoto, Uri.parse(cursor.getString(1)), cursor.getLong(2), cursor.getInt(0)))
            }
        }
        return photos
    }

    /** The stored user photos for the gallery. */
    fun loadPhotos(): List<PhotoItemModel> = getAll()

    /** Removes [photo]'s row. */
    fun delete(photo: PhotoItemModel) {
        val db = dbHelper.writableDatabase
        db.delete("TABLE_IXVOVIK_USER_IMAGES", "id = ?", arrayOf(photo.id.toString()))
    }
}
