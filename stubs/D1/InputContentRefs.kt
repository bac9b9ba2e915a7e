// Stand-ins for renamed androidx.core internals: the InputContentInfoCompat implementation ([h_2]) and its API 25+ form
// ([g_2]) over the platform InputContentInfo.
package D1

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

interface h_2 {
    val description: ClipDescription
    fun c(): Uri
    fun e(): Uri?
    fun d()
    fun h(): Any?
}

class g_2(contentUri: Uri, description: ClipDescription, linkUri: Uri?) : h_2 {
    private val info = InputContentInfo(contentUri, description, linkUri)
    override val description: ClipDescription get() = info.description
    override fun c(): Uri = info.contentUri
    override fun e(): Uri? = info.linkUri
    override fun d() = info.requestPermission()
    override fun h(): Any? = info
}
