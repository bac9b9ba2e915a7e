package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class MuscleSelectionBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var freeText: View
    lateinit var premiumText: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { freeText = it }
        (views.getOrNull(2) as? View)?.let { premiumText = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
