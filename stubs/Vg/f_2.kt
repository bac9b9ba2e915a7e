// Stand-in for EasyImage's renamed file helper (the image picker library is not served): k copies a picked image
// into the app's cache, c copies picked or taken images into the app's pictures folder.
package Vg

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import java.util.UUID

object f_2 {
    @JvmStatic
    fun k(context: Context, uri: Uri?): File {
        val file = File(context.cacheDir, UUID.randomUUID().toString() + ".jpg")
        context.contentResolver.openInputStream(uri!!)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    @JvmStatic
    fun c(context: Context, files: List<File?>) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        for (file in files) file?.copyTo(File(dir, file.name), true)
    }
}
