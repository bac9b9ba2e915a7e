package app.viewbinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class FragmentBodyInfoBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var layout: app.binding.LayoutBinding
    lateinit var historyList: RecyclerView

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? app.binding.LayoutBinding)?.let { layout = it }
        (views.getOrNull(2) as? RecyclerView)?.let { historyList = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
