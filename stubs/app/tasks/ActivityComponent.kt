// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (a cancellable continuation).
package app.tasks

import kotlin.coroutines.Continuation

interface ActivityComponent : Continuation<Unit> {
    fun cancel(cause: Throwable?): Boolean
}
