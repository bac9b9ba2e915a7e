package app.binding2

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class ChartCardBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var barChartView: View
    lateinit var firstText: View
    lateinit var secondText: View
    lateinit var firstView: View
    lateinit var secondView: View
    lateinit var thirdView: View

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { barChartView = it }
        (views.getOrNull(2) as? View)?.let { firstText = it }
        (views.getOrNull(3) as? View)?.let { secondText = it }
        (views.getOrNull(4) as? View)?.let { firstView = it }
        (views.getOrNull(5) as? View)?.let { secondView = it }
        (views.getOrNull(6) as? View)?.let { thirdView = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
