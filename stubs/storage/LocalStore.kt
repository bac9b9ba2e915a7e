// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (a local cache store).
package storage

fun interface LocalStore {
    fun clear()
}
