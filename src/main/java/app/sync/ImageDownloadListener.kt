package app.sync

import android.content.Context
import app.billing2.AppHelpers
import com.google.android.gms.tasks.OnSuccessListener
import java.io.File

/** Saves a downloaded exercise picture where the app reads it: AppHelpers.getImageUri(context, id). */
class ImageDownloadListener(private val context: Context, private val id: String) : OnSuccessListener<ByteArray> {
    override fun onSuccess(bytes: ByteArray) {
        File(AppHelpers.getImageUri(context, id).path!!).writeBytes(bytes)
    }
}
