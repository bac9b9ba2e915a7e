package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.storiesProgressView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import stories.StoryProgressBar

/**
 * The row of story progress bars on top of the retrospective: current is the story playing,
 * storiesListener is told of page changes, and the reverse/skip flags mark a step back or forward
 * that the finishing bar's listener (app.path.ExerciseTaskDispatcher) completes.
 */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The bars, left to right. */
    @JvmField
    val progressBars = ArrayList<StoryProgressBar>()

    @JvmField
    var current: Int = -1

    @JvmField
    var storiesListener: Any? = null

    @JvmField
    var isReverseStart: Boolean = false

    @JvmField
    var isSkipStart: Boolean = false

    /** Set while the playing story is held still. */
    @JvmField
    var isPaused: Boolean = false

    var isSkipping: Boolean
        get() = isSkipStart
        set(value) { isSkipStart = value }

    var isReversing: Boolean
        get() = isReverseStart
        set(value) { isReverseStart = value }

    init {
        orientation = HORIZONTAL
    }

    /** Holds the playing story's bar where it is. */
    fun pause() {
        if (current < 0) return
        isPaused = true
        progressBars[current].pauseProgress(false)
    }

    /** Lets the held bar run on. */
    fun resume() {
        if (current < 0) return
        isPaused = false
        progressBars[current].fillAnimation?.paused = false
    }

    /** Ends the playing story at once; its bar's listener then starts the next one. */
    fun skip() {
        if (current < 0 || isSkipStart || isReverseStart) return
        isSkipStart = true
        progressBars[current].progressView?.clearAnimation()
    }
}
