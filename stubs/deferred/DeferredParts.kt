// Stand-in for renamed library internals (a result sink and the value held for it), reached only by app.lambdas.DispatchFunction kind 2, which hands the held value to the sink when the work fails.
package deferred

fun interface ValueSink {
    fun deliver(value: Any?)
}

class ValueHolder(@JvmField var value: Any?)
