package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.utils

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselSmoothScroller

/**
 * Vertical list manager of the plan weeks whose smoothScrollToPosition animates through
 * CarouselSmoothScroller (mode 0, which asks this manager for the scroll direction).
 */
class SmoothScrollUtil(context: Context?) : LinearLayoutManager(context) {

    /** LinearLayoutManager does not use its context; some callers build it without one. */
    constructor(kind: Int) : this(null as Context?)

    fun computeScrollVector(targetPosition: Int): PointF? = computeScrollVectorForPosition(targetPosition)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = CarouselSmoothScroller(0, recyclerView.context, this)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
