// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt (Compose's Android host view).
package composeui

import android.content.Context
import android.view.MotionEvent
import android.view.View

abstract class ComposeHostView(context: Context) : View(context) {
    @JvmField var previousMotionEvent: MotionEvent? = null
    @JvmField var relayoutTime: Long = 0L

    /** Replays [event] with [action] at [eventTime]. */
    abstract fun sendSimulatedEvent(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean)
}
