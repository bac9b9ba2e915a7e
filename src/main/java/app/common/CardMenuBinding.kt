package app.common

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class CardMenuBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var card: View
    lateinit var icon: View
    lateinit var title: View
    lateinit var viewPremium: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { card = it }
        (views.getOrNull(2) as? View)?.let { icon = it }
        (views.getOrNull(3) as? View)?.let { title = it }
        (views.getOrNull(4) as? View)?.let { viewPremium = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
