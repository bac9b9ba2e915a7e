package storagecallbacks

import android.content.Context
import app.billing2.AppHelpers
import image.storage.ImageUploadManager

/** A body photo's remote copy is gone: its name leaves the pending-delete list (STORAGE_IMAGE_TO_DELETE). */
class DeleteImageCallback(
    val helper: ImageUploadManager,
    val context: Context,
    val imageName: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        AppHelpers.removeStringList(context, "STORAGE_IMAGE_TO_DELETE", imageName)
    }
}
