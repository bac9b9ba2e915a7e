// Stand-ins for renamed androidx.core internals: the ContentInfoCompat builder ([c_2], [d_2]) and ViewCompat's
// statics ([X_2]), handing on to the served ContentInfoCompat and ViewCompat.
package y1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

/** Builds a ContentInfoCompat. */
interface c_2 {
    fun a(linkUri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}

/** The builder before API 31: clip [b] and source [c]. */
class d_2 : c_2 {
    @JvmField var b: ClipData? = null
    @JvmField var c: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun a(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(b!!, c).setLinkUri(linkUri).setExtras(extras).build()
}

object X_2 {
    /** Views to their property animators. */
    @JvmField
    val a = WeakHashMap<View, Any>()

    /** Offers the content to the view; returns what it did not take, null when it took all. */
    @JvmStatic
    fun j(view: View, payload: ContentInfoCompat): ContentInfoCompat? = ViewCompat.performReceiveContent(view, payload)
}
