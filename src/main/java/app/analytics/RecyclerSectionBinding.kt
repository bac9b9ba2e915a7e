package app.analytics

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class RecyclerSectionBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var listRoot: View
    lateinit var listRecycler: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { listRoot = it }
        (views.getOrNull(2) as? View)?.let { listRecycler = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
