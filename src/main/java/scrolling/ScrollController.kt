package scrolling

import androidx.compose.foundation.MutatePriority

/** A scrollable state as the holder implements it: scroll under a priority, raw deltas, bounds. */
interface ScrollController {
    suspend fun scroll(priority: MutatePriority, block: Function2<*, *, *>)

    fun isScrollInProgress(): Boolean

    fun canScrollForward(): Boolean

    fun canScrollBackward(): Boolean

    fun dispatchRawDelta(delta: Float): Float
}
