// Stand-in for renamed Facebook SDK (Conversions API gateway) internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.handlers

import app.capi.CapiQueue

/** Answer to a sent batch: a failed connection (503) puts the batch back at the head of the queue. */
class ResponseCallback(@JvmField val events: List<Map<String, Any>>, @JvmField val kind: Int) : (String?, Int?) -> Unit {
    override fun invoke(response: String?, code: Int?) {
        if (code == 503) CapiQueue.transformedEvents.addAll(0, events)
    }
}
