// Stand-in for renamed library internals reached only by the merged library kinds of app/task/TaskRunnable.kt and app/tasks/BackgroundTask.java (the value a cancelled AbstractFuture holds).
package app.futures

class FutureCancellation(@JvmField val wasInterrupted: Boolean, @JvmField val cause: Throwable?)
