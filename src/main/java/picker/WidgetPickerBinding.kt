package picker

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class WidgetPickerBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var primaryIcons: View
    lateinit var secondaryIcons: View
    lateinit var footer: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { primaryIcons = it }
        (views.getOrNull(2) as? View)?.let { secondaryIcons = it }
        (views.getOrNull(3) as? View)?.let { footer = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
