package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.storiesProgressView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of story progress bars on top of the retrospective: current is the story playing,
 * storiesListener is told of page changes, and the reverse/skip flags mark a step back or forward
 * that the finishing bar's listener (app.path.ExerciseTaskDispatcher) completes.
 */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The bars, left to right (stories.StoryProgressBar). */
    @JvmField
    val progressBars = ArrayList<Any?>()

    @JvmField
    var current: Int = -1

    @JvmField
    var storiesListener: Any? = null

    @JvmField
    var isReverseStart: Boolean = false

    @JvmField
    var isSkipStart: Boolean = false

    init {
        orientation = HORIZONTAL
    }
}
