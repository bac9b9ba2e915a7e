/*
 * Callable whose kind 0 re-arms a hover check for the ChipViewHolder when its last event was a
 * hover enter or move. Its other kinds run ChipViewHolder.performDeferredAction.
 */
package app.task

import android.os.SystemClock
import android.view.MotionEvent

class HoverCheckLambda(
    val host: ChipViewHolder,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
        0 -> {
            val lastHoverEvent = host.lastMotionEvent
            if (lastHoverEvent != null) {
                when (lastHoverEvent.actionMasked) {
                    MotionEvent.ACTION_HOVER_ENTER, MotionEvent.ACTION_HOVER_MOVE -> {
                        // The time is stored before posting, so the runnable reads this timestamp.
                        host.hoverCheckTime = SystemClock.uptimeMillis()
                        host.post(host.hoverCheckRunnable)
                    }
                    else -> { /* Don't check for other action types */ }
                }
            }
            Unit
        }
        else -> ChipViewHolder.performDeferredAction(host)
        }
    }
}
