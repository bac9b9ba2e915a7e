// Stand-in for renamed Compose internals (its Android host view) reached only by the merged library kinds of app/task/TaskRunnable.kt, app/task/FocusActionFunction.kt and app/task/HoverCheckLambda.kt.
package app.task

import android.content.Context
import android.view.MotionEvent
import android.view.View

/** The host view's hover bookkeeping: a hover exit is handled once the posted check finds no newer hover event. */
open class ChipViewHolder(context: Context) : View(context) {
    @JvmField var hoverHandled: Boolean = false
    @JvmField var lastHoverEvent: MotionEvent? = null
    @JvmField var lastMotionEvent: MotionEvent? = null
    @JvmField var hoverCheckTime: Long = 0L
    @JvmField val hoverCheckRunnable: Runnable = TaskRunnable(this, 0)

    open fun handleHoverExit(event: MotionEvent) {
        lastHoverEvent = null
    }

    open fun getChipState(): Any? = null

    companion object {
        @JvmStatic
        fun performDeferredAction(host: ChipViewHolder): Any? = host.getChipState()
    }
}
