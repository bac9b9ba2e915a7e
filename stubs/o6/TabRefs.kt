// Stand-ins for renamed Material tab internals: a tab configuration strategy ([k_2]), a tab ([g_2]: text [a], view [e])
// and its view ([j_2], d() shows the tab's text as its description).
package o6

import android.content.Context
import android.widget.LinearLayout

interface k_2 {
    fun b(tab: g_2, position: Int)
}

class g_2(context: Context) {
    @JvmField var a: CharSequence? = null
    @JvmField val e: j_2 = j_2(context, this)
}

class j_2(context: Context, private val tab: g_2) : LinearLayout(context) {
    fun d() {
        contentDescription = tab.a
    }
}
