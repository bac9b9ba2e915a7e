// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt (androidx.core's list auto-scroll helper).
package autoscroll

import android.view.View
import android.widget.ListView

/** Ramp of the scroll speed: up from [startTime], down after [stopTime]. */
class RampScroller {
    @JvmField var startTime: Long = 0L
    @JvmField var stopTime: Long = -1L
    @JvmField var deltaTime: Long = 0L
    @JvmField var stopValue: Float = 0f
    @JvmField var effectiveRampDown: Int = 500
    @JvmField var rampUpDuration: Int = 500
    @JvmField var targetVelocityY: Float = 0f

    /** The ramp value at [now], from 0 to 1 while ramping up and back to 0 after a stop. */
    fun getValueAt(now: Long): Float {
        if (now < startTime) return 0f
        if (stopTime < 0 || now < stopTime) return (((now - startTime).toFloat() / rampUpDuration).coerceIn(0f, 1f)) * 0.5f
        val down = ((now - stopTime).toFloat() / effectiveRampDown).coerceIn(0f, 1f)
        return 1f - stopValue + stopValue * down
    }
}

abstract class ListAutoScrollHelper(@JvmField val target: View, @JvmField val listView: ListView) {
    @JvmField val scroller = RampScroller()
    @JvmField var animating: Boolean = false
    @JvmField var needsReset: Boolean = false
    @JvmField var needsCancel: Boolean = false
    abstract fun shouldAnimate(): Boolean
}
