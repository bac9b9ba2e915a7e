// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package tracing

object Tracing {
    @JvmField
    var impl: Any? = Any()

    @JvmStatic
    fun startTask() {
    }
}
