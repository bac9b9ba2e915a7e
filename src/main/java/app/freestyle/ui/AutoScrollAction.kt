/*
 * Runs one auto-scroll step while a list item is dragged. It compares the dragged item's shifted
 * position with the visible part of nestedScrollViewContainer. When the item passes the lower or
 * upper edge, it animates the container and moves activity.counter by the same amount.
 * DragScrollListener builds and schedules it and keeps counter up to date.
 */
package app.freestyle.ui

import app.common2.LinearBarcodeWriter
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity

class AutoScrollAction(private val baseScrollY: Int, private val activity: FreestyleWorkoutActivity, private val viewHeight: Int, private val offset: Int, private val dragListener: DragScrollListener, private val contentHeight: Int, private val bottomPadding: Int) : () -> Unit{override fun invoke() {
    val targetHeight = baseScrollY + activity.counter + viewHeight
    val requiredHeight = LinearBarcodeWriter.getCurrentScrollY(activity.binding.nestedScrollViewContainer) + offset
    // Example: baseScrollY 900, counter 150 and viewHeight 60 give 1110. A scroll Y of 200 plus an
    // offset of 800 gives 1000, so the container scrolls down.
    if (targetHeight > requiredHeight) {
        val scrollAmount = LinearBarcodeWriter.coerceLevel(activity.counter)
        LinearBarcodeWriter.launchScrollAnimation(activity, activity.binding.nestedScrollViewContainer, scrollAmount)
        dragListener.activity.counter = activity.counter + scrollAmount
    } else if (activity.counter < 0) {
        // This branch runs only for an upward drag; a counter of zero, or a downward move below
        // the threshold, does nothing.
        val maxScrollY = contentHeight - Math.abs(activity.counter.toDouble()) - viewHeight
        val scrollView = activity.binding.nestedScrollViewContainer
        if (maxScrollY < LinearBarcodeWriter.getCurrentScrollY(scrollView) + bottomPadding) {
            val scrollAmount2 = LinearBarcodeWriter.coerceLevel(activity.counter)
            LinearBarcodeWriter.launchScrollAnimation(activity, activity.binding.nestedScrollViewContainer, -scrollAmount2)
            dragListener.activity.counter = activity.counter - scrollAmount2
        }
    }
}
}
