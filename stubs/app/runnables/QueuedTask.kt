// Stand-in for renamed library internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.runnables

import app.scheduling.ScheduledWork

/** Runs the scheduled work when the queue gets to it. */
class QueuedTask(@JvmField val work: ScheduledWork, @JvmField val kind: Int) : Runnable {
    override fun run() = work.run()
}
