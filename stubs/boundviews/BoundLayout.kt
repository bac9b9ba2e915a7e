// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt (data binding's generated-binding base).
package boundviews

import android.view.View
import java.lang.ref.ReferenceQueue

/** A generated binding: its root view and the bindings waiting to run. */
abstract class BoundLayout(@JvmField val root: View) {
    @JvmField var pendingRebind: Boolean = false

    abstract fun executePendingBindings()

    companion object {
        @JvmField val referenceQueue = ReferenceQueue<Any>()

        /** Runs the pending bindings of the root's binding once it is attached. */
        @JvmField val reattachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                (v.getTag() as? BoundLayout)?.executePendingBindings()
                v.removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        }
    }
}
