// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package session

interface SessionHandle {
    fun lock()

    fun unlock()
}
