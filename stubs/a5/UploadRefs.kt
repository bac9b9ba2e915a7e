// Stand-ins for renamed datatransport internals: the uploader ([j_2]: event store [c], metrics store [i]) and the
// work initializer ([l_2]: store [b], scheduler [c]). Reached by merged kinds only.
package a5

class j_2(@JvmField val c: Any?, @JvmField val i: Any?)

class l_2(@JvmField val b: Any?, @JvmField val c: Scheduler) {
    /** Schedules an upload of context. */
    interface Scheduler {
        fun a(context: U4.j_2, attempt: Int, force: Boolean)
    }
}
