// Stand-in for renamed library internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.queue

fun interface TaskQueue {
    fun enqueue(task: Runnable)
}
