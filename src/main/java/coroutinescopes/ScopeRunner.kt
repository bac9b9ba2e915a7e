package coroutinescopes

import kotlinx.coroutines.coroutineScope
import scrolling.ScrollTask

/** Runs a scroll task in its own coroutine scope. */
object ScopeRunner {
    suspend fun runInScope(task: ScrollTask) = coroutineScope { task.run() }
}
