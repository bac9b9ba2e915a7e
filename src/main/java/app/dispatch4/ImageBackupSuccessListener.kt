/*
 * Play services success callback with two uses: pass the result on to a Kotlin function, or read
 * it as a Storage listing and download each listed image into the service's private storage. The
 * constructor that is called sets the mode and the target.
 */
package app.dispatch4

import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import java.io.File
import image.storage.ImageUploadManager

class ImageBackupSuccessListener : OnSuccessListener<Any?> {
    // 0 forwards the result to a function, any other value backs up the listed images of a service
    val mode: Int
    val target: Any

    constructor(function: (Any?) -> Unit) {
        mode = 0
        target = function
    }

    constructor(uploadManager: ImageUploadManager, service: Service) {
        mode = 1
        target = service
    }

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(result)
            }
            else -> {
                // Each item string is cut after its first "img-" and before the first ".jpg" that
                // follows, so ".../img-42.jpg" yields id 42. A result that is not a ListResult
                // makes the cast throw.
                for (item in (result as ListResult).items) {
                    val imageRef = item.toString()
                    val imageName = imageRef.substring(imageRef.indexOf("img-") + 4)
                    val imageId = imageName.substring(0, imageName.indexOf(".jpg"))
                    backupImageInLocalStorage(target as Service, item, imageId)
                }
            }
        }
    }

    private fun backupImageInLocalStorage(context: Context, storageRef: StorageReference, imageId: String) {
        Log.d("TAG_IMAGE_ID_BACKUP", "backupImageInLocalStorage: $imageId")
        val cw = ContextWrapper(context)
        // getDir creates the private directory if it is missing. The file keeps the img-<id>.jpg
        // pattern that the id was parsed from.
        val directory: File = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val mypath = File(directory, "img-$imageId.jpg")
        // The download runs asynchronously and its success handler does nothing, so this returns
        // before the file is written.
        storageRef.getFile(mypath).addOnSuccessListener { }
    }
}
