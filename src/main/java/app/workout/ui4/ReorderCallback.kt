/*
 * Lets the user reorder ExerciseTimerAdapter rows by dragging up or down; swiping is turned off.
 * onMove moves the item, tells the adapter's listener and records a firebaseEvents event.
 * onSelectedChanged stores the row's position in runningIndex when a drag starts. clearView then
 * compares that with the final position and calls onDragFinished only when the row ended somewhere
 * else.
 */
package app.workout.ui4

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ReorderCallback(val mAdapter: ExerciseTimerAdapter) : ItemTouchHelper.Callback() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition

        // A hover over the row's own slot moves nothing and sends no listener call or event.
        if (from == to) return true

        mAdapter.moveItem(from, to)
        mAdapter.listener.onItemMoved(from, to)
        mAdapter.firebaseEvents.registerSimpleEvent("drag_position_exercise_during_workout")
        return true
    }


    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
        ) { /* no-op */
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // On release ItemTouchHelper calls this with ACTION_STATE_IDLE and a null holder, which
        // must not overwrite the position stored at drag start.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) return

        if(viewHolder is ExerciseTimerViewHolder) {
            val currentPosition = viewHolder.layoutPosition
            mAdapter.runningIndex = currentPosition
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        if(viewHolder is ExerciseTimerViewHolder) {
            val currentPosition = viewHolder.layoutPosition

            // ✅ verifica se a posição mudou de fato
            if (mAdapter.runningIndex != currentPosition) {
                mAdapter.listener.onDragFinished()
            }
        }
    }
}
