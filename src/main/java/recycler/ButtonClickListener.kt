/*
 * Passes ItemTouchHelper's drag, swipe and draw calls on to BaseViewHolder rows. Each framework
 * override is final and casts its holders to BaseViewHolder before calling the overload of the
 * same name. Subclasses must implement moving, movement flags and swiping. Drawing falls back to
 * the helper's default. Clearing and selection changes first run the helper's own handling, then
 * call a hook that is empty by default.
 */
package recycler

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseViewHolder

/**
 * An ItemTouchHelper callback over the app's BaseViewHolder rows: subclasses implement the
 * BaseViewHolder forms, which the helper's own calls are passed on to.
 */
abstract class ButtonClickListener : ItemTouchHelper.Callback() {
    abstract fun onMove(recyclerView: RecyclerView, viewHolder: BaseViewHolder, target: BaseViewHolder): Boolean

    abstract fun getMovementFlags(recyclerView: RecyclerView, viewHolder: BaseViewHolder): Int

    abstract fun onSwiped(viewHolder: BaseViewHolder, direction: Int)

    /**
     * Unless a subclass overrides this, rows are drawn exactly as ItemTouchHelper.Callback draws
     * them, with nothing added.
     */
    open fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: BaseViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) = super.onChildDraw(canvas, recyclerView, viewHolder as RecyclerView.ViewHolder, dX, dY, actionState, isCurrentlyActive)

    /**
     * This runs after the helper has already reset the row, so a subclass only undoes its own
     * changes here.
     */
    open fun clearView(viewHolder: BaseViewHolder) {
    }

    open fun onSelectedChanged(viewHolder: BaseViewHolder?, actionState: Int) {
    }

    /**
     * Every holder the helper passes must be a BaseViewHolder; any other row type throws
     * ClassCastException on these casts.
     */
    final override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        onMove(recyclerView, viewHolder as BaseViewHolder, target as BaseViewHolder)

    final override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        getMovementFlags(recyclerView, viewHolder as BaseViewHolder)

    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onSwiped(viewHolder as BaseViewHolder, direction)

    final override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) = onChildDraw(c, recyclerView, viewHolder as BaseViewHolder, dX, dY, actionState, isCurrentlyActive)

    /**
     * This is final so that the helper's reset in super always runs before the subclass hook.
     */
    final override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The helper's default clears the translation and elevation that it applied while dragging
        // or swiping.
        super.clearView(recyclerView, viewHolder)
        clearView(viewHolder as BaseViewHolder)
    }

    final override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The nullable cast keeps null, which the helper passes when the selection ends
        // (ACTION_STATE_IDLE).
        onSelectedChanged(viewHolder as BaseViewHolder?, actionState)
    }
}
