// Stand-in for renamed library internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.state

/** A pending state change, applied by [perform]. */
fun interface StateUpdate {
    fun apply()

    companion object {
        @JvmStatic
        fun perform(update: StateUpdate) = update.apply()
    }
}
