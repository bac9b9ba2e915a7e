/*
 * Scrolls the list container while an item is dragged. The drag distance lives in the fragment's
 * pendingRequestCode, and the item's edge is compared with the visible area of labelText. When the
 * edge passes that area, a scroll animation starts and the same step is added to
 * pendingRequestCode.
 */
package app.freestyle.ui

import app.common2.LinearBarcodeWriter
import base.BaseActivity
import kotlin.math.abs

class AutoScrollTask(
        val itemTop: Int,
        val fragment: FreestyleWorkoutFragment,
        val halfItemHeight: Int,
        val scrollBottom: Int,
        val activity: BaseActivity,
        val listener: DragEventListener,
        val viewportBottom: Int,
        val containerBottom: Int
) : () -> Unit {

    // Scrolls the container while the dragged item is near its lower or upper edge.
    override fun invoke() {
        // pendingRequestCode holds the vertical drag distance, so this is the item's starting edge
        // moved by the drag.
        val itemBottom = itemTop + fragment.pendingRequestCode

        // For example, 800 + 50 + 40 = 890 exceeds scrollY 0 + scrollBottom 850, so the list
        // scrolls down by one step.
        if (itemBottom + halfItemHeight > LinearBarcodeWriter.getCurrentScrollY(fragment.binding!!.labelText) + scrollBottom) {
            val scrollY = LinearBarcodeWriter.coerceLevel(fragment.pendingRequestCode)
            scroll(scrollY)
            // The listener holds the same fragment, so the next check includes the distance just
            // scrolled.
            listener.fragment.pendingRequestCode = fragment.pendingRequestCode + scrollY
        } else if (fragment.pendingRequestCode < 0) {
            // This branch is reached only for upward drags, where the drag distance is negative.
            val viewportTop = viewportBottom - abs(fragment.pendingRequestCode.toDouble()) - halfItemHeight
            val containerTop = LinearBarcodeWriter.getCurrentScrollY(fragment.binding!!.labelText) + containerBottom
            if (viewportTop < containerTop) {
                val scrollY = LinearBarcodeWriter.coerceLevel(fragment.pendingRequestCode)
                scroll(-scrollY)
                listener.fragment.pendingRequestCode = fragment.pendingRequestCode - scrollY
            }
        }
    }

    private fun scroll(scrollY: Int) {
        LinearBarcodeWriter.launchScrollAnimation(activity, fragment.binding!!.labelText, scrollY)
    }
}
