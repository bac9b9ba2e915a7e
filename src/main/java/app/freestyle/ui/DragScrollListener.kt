/*
 * Drives auto-scrolling of the reorderable list while an item is dragged. On drag start it
 * measures the held item and starts an AutoScrollAction job. Each move update stores the vertical
 * drag distance in activity.counter, which that action reads. Drag finish cancels the job and
 * resets counter.
 */
package app.freestyle.ui

import app.common2.LinearBarcodeWriter
import app.exercise.listeners.SwitchedFunction0
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity

// Listener para scroll automático durante o arrasto
class DragScrollListener(val activity: FreestyleWorkoutActivity) : RecyclerViewDragDropManager.OnItemDragEventListener {

    override fun onItemDragStarted(itemPosition: Int) {
        // If no holder exists for the position, no job is started, and the safe call in
        // onItemDragFinished tolerates the null dialogHelper.
        val itemViewHolder = activity.binding.titleView.findViewHolderForPosition(itemPosition) ?: return

        val itemViewBounds = IntArray(2)
        itemViewHolder.itemView.getLocationInWindow(itemViewBounds)

        val top = itemViewBounds[1]
        val bottom = top + itemViewHolder.itemView.height
        // These values reach AutoScrollAction by position: maxScrollY becomes its baseScrollY,
        // offset its viewHeight, minScrollY its offset, baseScrollY its contentHeight and
        // contentHeight its bottomPadding.
        val baseScrollY = activity.binding.nestedScrollViewContainer.scrollY + top
        val maxScrollY = activity.binding.nestedScrollViewContainer.scrollY + bottom
        val offset = itemViewHolder.itemView.height / 2
        val minScrollY = activity.binding.nestedScrollViewContainer.bottom
        val contentHeight = activity.binding.contentLayout.bottom

        // The returned job is kept in dialogHelper so onItemDragFinished can cancel it.
        activity.dialogHelper = LinearBarcodeWriter.runWhenCondition(
            activity,
            { SwitchedFunction0(activity, 11)() as Boolean },
            AutoScrollAction(maxScrollY, activity, offset, minScrollY, this, baseScrollY, contentHeight)
        )
    }

    override fun onItemDragPositionChanged(fromPosition: Int, toPosition: Int) {}

    override fun onItemDragMoveDistanceUpdated(offsetX: Int, counter: Int) {
        activity.counter = counter
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // Cancela o job de auto-scroll
        activity.dialogHelper?.cancel(null)
        activity.dialogHelper = null
        // Resetting counter keeps the last drag's distance out of the next drag.
        activity.counter = 0
    }
}
