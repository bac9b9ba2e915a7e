/*
 * Adapts several lifecycle behaviours to one LifecycleEventObserver, chosen by kind. The target
 * and delegate fields change meaning with kind, and each branch casts them as it needs. Kinds 1
 * and 3 can only be built through the general constructor, and any kind other than 0 to 3 takes
 * the else branch.
 */
package app.lifecycle

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.b_2
import androidx.lifecycle.d_2
import androidx.lifecycle.q_2
import androidx.lifecycle.w_2
import app.dispatch.TaskRunnable
import app.storage.PreferenceStore

class LifecycleObserverAdapter : LifecycleEventObserver {
    // Selects which of the observer behaviours below this instance runs
    val kind: Int
    val target: Any?
    val delegate: Any?

    constructor(kind: Int, target: Any?, delegate: Any?) {
        this.kind = kind
        this.target = target
        this.delegate = delegate
    }

    /**
     * The premium listener is stored as target and the apply listener as delegate, and kind 0
     * reads them back in that order.
     */
    constructor(applyListener: ApplyClickListener, premiumListener: PremiumClickListener) {
        kind = 0
        target = premiumListener
        delegate = applyListener
    }

    constructor(observer: w_2) {
        kind = 4
        target = observer
        // The delegate is looked up by the observer's class, and d_2.c.a is only called with that
        // class when the lookup gives null.
        delegate = d_2.c.a.get(observer.javaClass) ?: d_2.c.a(
            observer.javaClass,
            null
        )
    }

    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, delegate: LifecycleEventObserver?) {
        kind = 2
        target = defaultLifecycleObserver
        this.delegate = delegate
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.kind) {
            0 -> {
                val applyListener = this.delegate as ApplyClickListener
                val premiumListener = this.target as PremiumClickListener
                // While the controller is locked, nothing happens and the observer stays
                // registered, so it checks again on the next event. Once unlocked, it removes
                // itself first so that it binds at most once, and it binds only if the container
                // is still attached to a window.
                if (!applyListener.controller.isLocked()) {
                    source.lifecycle.removeObserver(this)
                    if ((premiumListener.container as FrameLayout).isAttachedToWindow) {
                        applyListener.bind(premiumListener)
                    }
                }
            }

            1 -> {
                // Removing the pending runnable on destroy keeps it from running after its owner
                // is gone, and then the observer unregisters itself.
                if (event === Lifecycle.Event.ON_DESTROY) {
                    (this.target as Handler).removeCallbacks(this.delegate as TaskRunnable)
                    source.lifecycle.removeObserver(this)
                }
            }

            2 -> {
                // The ordinals follow the Lifecycle.Event order, ON_CREATE through ON_DESTROY and
                // then ON_ANY, so each real event reaches the matching DefaultLifecycleObserver
                // callback before the optional delegate sees it.
                when (event.ordinal) {
                    0 -> (this.target as DefaultLifecycleObserver).onCreate(source)
                    1 -> (this.target as DefaultLifecycleObserver).onStart(source)
                    2 -> (this.target as DefaultLifecycleObserver).onResume(source)
                    3 -> (this.target as DefaultLifecycleObserver).onPause(source)
                    4 -> (this.target as DefaultLifecycleObserver).onStop(source)
                    5 -> (this.target as DefaultLifecycleObserver).onDestroy(source)
                    6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                if (this.delegate != null) {
                    (this.delegate as LifecycleEventObserver).onStateChanged(source, event)
                }
            }

            3 -> {
                // Only ON_START triggers this branch: it passes itself to the target's b and then
                // restores the preference store.
                if (event === Lifecycle.Event.ON_START) {
                    (this.target as q_2).b(this)
                    (this.delegate as PreferenceStore).restore()
                }
            }

            else -> {
                // The handlers listed for the exact event run first, then those listed for ON_ANY,
                // each with the same source, event and observer.
                val handlers = (this.delegate as b_2).a
                b_2.a(handlers.get(event) as List<*>?, source, event, this.target as w_2)
                b_2.a(
                    handlers.get(Lifecycle.Event.ON_ANY) as List<*>?,
                    source,
                    event,
                    this.target as w_2
                )
            }
        }
    }
}
