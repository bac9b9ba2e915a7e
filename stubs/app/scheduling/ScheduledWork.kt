// Stand-in for renamed library internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.scheduling

/** Work to run later through [queue]. */
abstract class ScheduledWork(@JvmField val queue: Any) {
    abstract fun run()
}
