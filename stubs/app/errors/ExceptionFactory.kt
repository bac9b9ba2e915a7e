// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (the error for a list that should have been empty).
package app.errors

object ExceptionFactory {
    @JvmStatic
    fun create(iterator: Iterator<*>): Throwable = IllegalStateException("unexpected element: " + iterator.next())
}
