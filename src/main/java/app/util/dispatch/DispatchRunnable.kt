/*
 * Runs one of three deferred tasks, chosen by kind: settling a swiped view, delivering a lifecycle
 * event at most once, or a hand-off to Q0. The secondary constructor fixes kind 1, with the event
 * as target and the registry as value.
 */
package app.util.dispatch

import android.view.View
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.o_2
import com.google.android.material.behavior.SwipeDismissBehavior
import io.grpc.internal.l0_2
import io.grpc.internal.p0_2

class DispatchRunnable : Runnable {

    val kind: Int
    val target: Any?
    val value: Any?
    var flag = false

    constructor(kind: Int, target: Any?, value: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.value = value
        this.flag = flag
    }

    constructor(registry: LifecycleRegistry, event: o_2) {
        kind = 1
        target = event
        value = registry
        flag = false
    }

    override fun run() {
        // 0: settle a swiped view, 1: deliver a lifecycle event once, otherwise: forward to the grpc transport
        when (kind) {
            0 -> {
                val behavior = target as SwipeDismissBehavior<*>
                val state = behavior.a
                val view = value as View
                // Re-posts itself for the next animation frame while continueSettling() returns
                // true. Once settling is over, hideView runs only if flag is set and behavior.b is
                // not null.
                if (state != null && state.continueSettling()) {
                    view.postOnAnimation(this)
                } else if (flag) {
                    val taskDispatcher = behavior.b
                    if (taskDispatcher != null) {
                        taskDispatcher.hideView(view)
                    }
                }
            }
            1 -> {
                // A second run of the same instance does nothing, so the registry receives the
                // event at most once.
                if (!flag) {
                    (value as LifecycleRegistry).handleLifecycleEvent(target as o_2)
                    flag = true
                }
            }
            else -> {
                val dispatcher = target as p0_2
                val eventIndex = value as l0_2
                dispatcher.t.Q0(eventIndex, flag)
            }
        }
    }
}
