package app.registry

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.workout.ui.SeriesAdapter
import com.galdeVik.pedro.gymWorkoutPlan.R
import androidx.core.content.ContextCompat as ColorResolver
import app.recycler.BaseViewHolder
import recycler.ButtonClickListener

class SwipeToDeleteCallback(
    val context: Context,
    val adapter: SeriesAdapter
) : ButtonClickListener() {

    val deleteIcon: Drawable? = ColorResolver.getDrawable(context, R.drawable.outline_delete_24)
    /**
     * A missing drawable gives a 0 width and height, not an exception.
     */
    val iconWidth: Int = deleteIcon?.intrinsicWidth ?: 0
    val iconHeight: Int = deleteIcon?.intrinsicHeight ?: 0
    val backgroundDrawable: Drawable? =
        ColorResolver.getDrawable(context, R.drawable.rounded_background_red)

    // Drag and drop is not supported
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: BaseViewHolder,
        target: BaseViewHolder
    ): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: BaseViewHolder): Int {
        // Only allow horizontal swipe to the left
        return 1028
    }

    override fun onSwiped(viewHolder: BaseViewHolder, direction: Int) {
        // Handles deletion logic when a series is swiped (left)

        if (adapter.getSeriesCount() <= 1 && direction == 4) {
            adapter.removeSeries(viewHolder.bindingAdapterPosition)
            Toast.makeText(
                context,
                context.getString(R.string.cannot_delete_last_series),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        val position = viewHolder.bindingAdapterPosition
        // A holder that is no longer bound reports NO_POSITION, and the swipe is ignored.
        if (position != RecyclerView.NO_POSITION) {
            adapter.onSeriesSwipedCallback(position)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: BaseViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Draws the red background and the trash icon during swipe

        val itemView = viewHolder.itemView
        // 8 dp in pixels. At density 2, a 200 px item gives a 16 px margin and an itemHeight of
        // 184.
        val verticalMargin = (8 * itemView.context.resources.displayMetrics.density).toInt()
        val itemHeight = itemView.bottom - itemView.top - verticalMargin

        // dX is negative here, so right + dX grows the background leftwards from the right edge as
        // the finger moves.
        if (dX < 0) { // Swiping left
            // Set background bounds based on swipe distance
            backgroundDrawable?.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        } else { // Not swiping left, reset bounds
            // With zero bounds the draw call below paints nothing.
            backgroundDrawable?.setBounds(0, 0, 0, 0)
        }
        backgroundDrawable?.draw(canvas)

        // Calculate vertical position for centering the icon
        val iconMargin = (itemHeight - iconHeight) / 2
        val iconTop = itemView.top + iconMargin
        val iconBottom = iconTop + iconHeight

        // Set icon bounds based on swipe distance
        if (dX < 0) { // Swiping left
            // The icon is inset from the right edge by the same margin as from the top, so it
            // stays fixed rather than following dX.
            val iconLeft = itemView.right - iconMargin - iconWidth
            val iconRight = itemView.right - iconMargin
            deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        } else { // Not swiping left, reset bounds
            deleteIcon?.setBounds(0, 0, 0, 0)
        }
        // Draw the icon only if swiping left
        if (dX < 0) {
            deleteIcon?.draw(canvas) // Draw the trash icon
        }

        // Runs after the background and icon are drawn.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(viewHolder: BaseViewHolder) {
        // No specific clearing needed here currently
    }

    override fun onSelectedChanged(viewHolder: BaseViewHolder?, actionState: Int) {
        // Check if a swipe is starting (action state 1)
        if (actionState == 1 && viewHolder != null) {
            // Notify the UI/ViewModel that the swipe has started.
            adapter.onSeriesDragStarted.invoke()
            // Clear focus so no active input field keeps it during the swipe.
            adapter.clearFocusByScreen.invoke()
        }
    }
}
