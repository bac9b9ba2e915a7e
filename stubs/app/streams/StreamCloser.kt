// Stand-in for renamed library internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.streams

import java.io.Closeable

object StreamCloser {
    /** Closes quietly: a failure to close is ignored. */
    @JvmStatic
    fun close(stream: Closeable) {
        try { stream.close() } catch (_: java.io.IOException) {}
    }
}
