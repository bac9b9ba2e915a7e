package app.screens

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps list items like LinearSnapHelper, but a fling moves at most one item from the snapped one. */
class SnapHelperOneByOne : LinearSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(snapView)
        if (position == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        val step = when {
            velocity > 0 -> 1
            velocity < 0 -> -1
            else -> 0
        }
        return (position + step).coerceIn(0, layoutManager.itemCount - 1)
    }
}
