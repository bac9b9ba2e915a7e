// Stand-in for a renamed coroutine dispatch internal that CollectionHelpers.executeMain calls: run on the target.
package app.dispatch

enum class DispatchTarget { Main }

interface DispatchRunner {
    suspend fun runOn(target: DispatchTarget): Any?
}
