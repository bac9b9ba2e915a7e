/*
 * Downloads one URL to one file on a background thread, then reports success on the main thread.
 * doInBackground calls downloadFile, which reads the whole body into memory and then writes it to
 * destFile. onPostExecute calls onSuccess.onDownloaded only when the result is true. Each stage
 * first checks CrashGuard.isDisabled and sends any Throwable to CrashGuard.report, returning null,
 * while ordinary download errors return false instead.
 */
package download

import android.os.AsyncTask
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import crashguard.CrashGuard
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class UrlFileDownloadTask(private val uriStr: String, private val destFile: File, private val onSuccess: DownloadCallback) : AsyncTask<String?, Void?, Boolean?>() {
    fun downloadFile(vararg args: String?): Boolean? {
        if (CrashGuard.isDisabled(this)) return null
        try {
            try {
                // Download Script. This is main Download Part
                val u = URL(uriStr)
                // Only contentLength is read from this connection, and the body comes from the
                // stream opened below.
                val uc = FirebasePerfUrlConnection.instrument(u.openConnection()) as URLConnection
                val contentLength = uc.contentLength
                val stream = FirebasePerfUrlConnection.openStream(u)
                val `is` = DataInputStream(stream)
                // An unknown length (-1, e.g. a chunked reply) is read to the end of the stream.
                val buffer = if (contentLength < 0) `is`.readBytes() else ByteArray(contentLength).also { `is`.readFully(it) }
                `is`.close()
                // FileOutputStream creates destFile or truncates an existing one.
                val fos = DataOutputStream(FileOutputStream(destFile))
                fos.write(buffer)
                fos.flush()
                fos.close()
                return true
            } catch (e: Exception) {
                // Network and file errors end here as false, so onPostExecute skips the callback.
                return false
            }
        } catch (t: Throwable) {
            CrashGuard.report(this, t)
            return null
        }
    }

    override fun doInBackground(vararg f_url: String?): Boolean? {
        if (CrashGuard.isDisabled(this)) return null
        try {
            return downloadFile(*f_url)
        } catch (t: Throwable) {
            CrashGuard.report(this, t)
            return null
        }
    }
    override fun onPostExecute(result: Boolean?) {
        if (CrashGuard.isDisabled(this)) return
        try {
            val status = result as Boolean
            if (!CrashGuard.isDisabled(this)) {
                if (status) {
                    try {
                        // Runs on the main thread, and a throw from the callback is reported
                        // rather than rethrown.
                        onSuccess.onDownloaded(destFile)
                    } catch (t: Throwable) {
                        CrashGuard.report(this, t)
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.report(this, t)
        }
    }
}
