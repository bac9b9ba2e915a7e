// Stand-in for renamed library internals reached only by the merged library kinds of app/task/TaskRunnable.kt (a task result delivered to listeners).
package app.results

/** A finished result: [value], or [error] when it failed. */
class PendingResult(@JvmField val value: Any?, @JvmField val error: Throwable?)

abstract class ResultHolder {
    @JvmField var pendingResult: PendingResult? = null
    @JvmField val listeners = ArrayList<Any>()
    abstract fun dispatchError(error: Throwable?)
}
