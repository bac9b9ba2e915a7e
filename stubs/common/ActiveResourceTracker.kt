// Stand-in for renamed Glide engine internals (its active-resource tracker) reached only by the merged library kinds of app/dispatch/TaskRunnable.kt.
package common

import java.lang.ref.ReferenceQueue

/** Resources in use, held weakly: a reference that the queue hands back is cleaned up. */
abstract class ActiveResourceTracker {
    @JvmField val referenceQueue = ReferenceQueue<Any>()
    abstract fun cleanupReference(reference: Any?)
}
