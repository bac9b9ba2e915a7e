// Stand-in for renamed library internals (androidx.core font/resource caches, Facebook on-device event logging) that only the merged library kinds 1, 2 and 10 of app/callbacks2/DeferredTaskRunnable.kt reach.
package events

object EventLogger {
    fun logEvent(eventName: String, buttonText: String, dense: FloatArray): Unit =
        throw UnsupportedOperationException("Facebook SDK internal")
}
