package app.common

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class ItemExerciseBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var target: View
    lateinit var store: View
    lateinit var helper: View
    lateinit var extra: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { target = it }
        (views.getOrNull(2) as? View)?.let { store = it }
        (views.getOrNull(3) as? View)?.let { helper = it }
        (views.getOrNull(4) as? View)?.let { extra = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
