package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class SetHeaderBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var image: View
    lateinit var subtitleText: View
    lateinit var titleText: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { image = it }
        (views.getOrNull(2) as? View)?.let { subtitleText = it }
        (views.getOrNull(3) as? View)?.let { titleText = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
