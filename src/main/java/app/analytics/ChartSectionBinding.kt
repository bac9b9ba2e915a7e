package app.analytics

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class ChartSectionBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var chartRoot: View
    lateinit var chart: View
    lateinit var chartTitle: View
    lateinit var chartIcon: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { chartRoot = it }
        (views.getOrNull(2) as? View)?.let { chart = it }
        (views.getOrNull(3) as? View)?.let { chartTitle = it }
        (views.getOrNull(4) as? View)?.let { chartIcon = it }
    }

    /** The chart, its title and its icon in the order the screens read them. */
    val first: View get() = chart
    val second: View get() = chartTitle
    val third: View get() = chartIcon

    override fun getRoot(): View = views.first { it is View } as View
}
