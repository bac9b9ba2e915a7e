// Stand-in for androidx core's renamed compat internals: the ContentInfoCompat compat interface and the
// WindowInsetsControllerCompat implementation (c its view, d the platform controller).
package y1

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController

interface e_2 {
    fun D(): Int
    fun E(): ContentInfo
    fun getSource(): Int
    fun c(): ClipData?
}

class A_2(view: View?, @JvmField val kind: Int) {
    @JvmField var c: View? = view
    @JvmField var d: WindowInsetsController? = null
}
