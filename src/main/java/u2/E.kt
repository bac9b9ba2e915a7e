package u2

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * RecyclerView's LinearSmoothScroller under the names the code overrides: g = vertical snap
 * preference, c = speed per pixel, d = time for scrolling a distance.
 */
open class E(context: Context) : LinearSmoothScroller(context) {
    open fun g(): Int = super.getVerticalSnapPreference()

    open fun c(displayMetrics: DisplayMetrics): Float = super.calculateSpeedPerPixel(displayMetrics)

    open fun d(dx: Int): Int = super.calculateTimeForScrolling(dx)

    override fun getVerticalSnapPreference(): Int = g()

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = c(displayMetrics)

    override fun calculateTimeForScrolling(dx: Int): Int = d(dx)
}
