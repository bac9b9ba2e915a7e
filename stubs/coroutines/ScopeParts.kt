// Stand-ins for renamed coroutine-scope names reached only by core/BodyInfoRepository's kind 12: a scope that gives its context, and the Job key.
package coroutines

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** A scope, asked for its context. */
interface TaskScope {
    fun context(): CoroutineContext
}

object GeneratedComponentHost {
    /** The context key of the scope's Job. */
    @JvmField
    val JOB_KEY: CoroutineContext.Key<Job> = Job
}
