// Stand-in for renamed Facebook SDK (Conversions API gateway) internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.errors

object ThrowableFormat {
    @JvmStatic
    fun format(e: Throwable): String = e.stackTraceToString()
}
