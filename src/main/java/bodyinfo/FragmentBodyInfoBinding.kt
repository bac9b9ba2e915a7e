package bodyinfo

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class FragmentBodyInfoBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var checkBox: View
    lateinit var title: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { checkBox = it }
        (views.getOrNull(2) as? View)?.let { title = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
