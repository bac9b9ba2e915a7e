// Stand-in for renamed Compose/androidx.core content-capture internals reached only by the merged library kinds of app/task/FocusActionFunction.kt; hands on to androidx.core's ViewCompat.
package app.contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.core.view.ViewCompat

object ContentCaptureApi29 {
    @JvmStatic
    fun setImportant(view: View, mode: Int) = ViewCompat.setImportantForContentCapture(view, mode)
}

object ContentCaptureApi29Helper {
    @JvmStatic
    fun getContentCaptureSession(view: View): ContentCaptureSession? =
        ViewCompat.getContentCaptureSession(view)?.toContentCaptureSession()
}

class ContentCaptureSessionCompat(@JvmField val session: ContentCaptureSession, @JvmField val view: View) {
    @JvmField
    val compat = androidx.core.view.contentcapture.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
}
