// Stand-in for a renamed datatransport internal (a store request and the scheduler called after it) reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt (execute).
package scheduling

import transport.TransportContext

class SchedulerRequest(@JvmField val store: Any, @JvmField val callback: Callback) {
    fun interface Callback {
        fun schedule(context: TransportContext, attempt: Int, force: Boolean)
    }
}
