/*
 * Draws a centred row of dots, one per adapter item, with the dot at currentPosition larger and
 * darker. setRecyclerView binds the list and resets the position. The scroll listener then feeds
 * updateIndicator, which reads the layout manager and triggers a re-measure and redraw.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.external.easyviewindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exercise.tabs.MyBodyScrollListener

/**
 * Page dots under a horizontal RecyclerView: one dot per item, the current one filled. The
 * attached scroll listener (MyBodyScrollListener branch 2) calls updateIndicator when a scroll
 * settles.
 */
class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * -1 means no dot is highlighted, as when the list is empty.
     */
    @JvmField
    var currentPosition = -1

    @JvmField
    val scrollListener = MyBodyScrollListener(this, 2)

    private var recyclerView: RecyclerView? = null
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Zero until a RecyclerView with an adapter is set.
     */
    val itemCount: Int
        get() = recyclerView?.adapter?.itemCount ?: 0

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        currentPosition = if (itemCount > 0) 0 else -1
        updateIndicators()
        // Removed before it is added, so binding the same list twice leaves only one listener.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /** Takes the first fully shown item as the current one. */
    fun updateIndicator() {
        // Any other layout manager leaves the indicator unchanged.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val position = manager.findFirstCompletelyVisibleItemPosition()
        // NO_POSITION, returned when no item is fully shown, keeps the last position.
        if (position != RecyclerView.NO_POSITION) currentPosition = position
        updateIndicators()
    }

    fun updateIndicators() {
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot gets 14 dp of width: 5 items at density 2 need 140 px plus padding.
        val width = (itemCount * 14 * density).toInt() + paddingLeft + paddingRight
        val height = (10 * density).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemCount
        if (count == 0) return
        val step = 14 * density
        // Centres the row. For width 200, 5 dots and step 28, the first centre is at 30 + 14 = 44
        // and the last at 156.
        val startX = (width - count * step) / 2f + step / 2f
        val centerY = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == currentPosition) Color.DKGRAY else Color.LTGRAY
            // The current dot's 4 dp radius still fits within the 10 dp height.
            canvas.drawCircle(startX + i * step, centerY, (if (i == currentPosition) 4f else 3f) * density, paint)
        }
    }
}
