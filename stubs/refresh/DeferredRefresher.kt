// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt.
package refresh

abstract class DeferredRefresher {
    @JvmField var refreshScheduled: Boolean = false
    abstract fun refresh()
}
