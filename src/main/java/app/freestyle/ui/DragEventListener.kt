/*
 * Connects drag callbacks from RecyclerViewDragDropManager to auto-scrolling. The vertical drag
 * distance is kept in the fragment's pendingRequestCode. When a drag starts, an AutoScrollTask is
 * built from the item's window position and handed to LinearBarcodeWriter.runWhenCondition. The
 * returned handle is kept in dialogHelper until onItemDragFinished cancels it and resets the
 * distance to zero.
 */
package app.freestyle.ui

import app.common2.LinearBarcodeWriter
import app.exercise.listeners.SwitchedFunction0
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import base.BaseActivity

class DragEventListener(val fragment: FreestyleWorkoutFragment) : RecyclerViewDragDropManager.OnItemDragEventListener {

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // The safe call allows for drags where onItemDragStarted found no view holder and set no
        // handle.
        fragment.dialogHelper?.cancel(null)
        fragment.dialogHelper = null
        fragment.pendingRequestCode = 0
    }

    override fun onItemDragPositionChanged(fromPosition: Int, toPosition: Int) {}

    override fun onItemDragStarted(i: Int) {
        // This returns null when the item has no laid-out holder, and then no auto-scroll is set
        // up.
        val holder = fragment.binding!!.headerBar.findViewHolderForLayoutPosition(i)
        if (holder != null) {
            val out = IntArray(2)
            holder.itemView.getLocationInWindow(out)
            val top = out[1]
            val bottom = top + holder.itemView.height
            // Adding labelText.scrollY turns window positions into content positions, which
            // AutoScrollTask compares with the current scroll offset.
            val viewportTop = top + fragment.binding!!.labelText.scrollY
            val viewportBottom = bottom + fragment.binding!!.labelText.scrollY
            val halfHeight =  holder.itemView.height / 2
            val scrollBottom = fragment.binding!!.labelText.bottom
            val containerBottom = fragment.binding!!.statsCard.bottom
            val activity = fragment.requireActivity() as BaseActivity
            // bottom goes in as the task's itemTop and top as its viewportBottom, so each check
            // uses both edges of the item.
            fragment.dialogHelper = LinearBarcodeWriter.runWhenCondition(
                    activity,
                    { SwitchedFunction0(fragment, 12)() as Boolean },
                    AutoScrollTask(
                            viewportBottom,
                            fragment,
                            halfHeight,
                            scrollBottom,
                            activity,
                            this,
                            viewportTop,
                            containerBottom
                    )
            )
        }
    }

    override fun onItemDragMoveDistanceUpdated(x: Int, y: Int) {
        // Only y is kept; the scroll task reads it and adds each scroll step to it.
        fragment.pendingRequestCode = y
    }
}
