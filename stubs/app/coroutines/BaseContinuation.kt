// Stand-in for the Kotlin standard library's internal coroutine bases (BaseContinuationImpl, CompletedContinuation) under the renamed names app.coroutines uses.
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A compiled coroutine's continuation: completion is the one it resumes when done. */
internal abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?>, java.io.Serializable {
    /** Hands an intercepted continuation back to its interceptor once the coroutine is done. */
    protected open fun releaseIntercepted() {
    }
}

/** Marks a continuation whose intercepted form was released; it must not be resumed again. */
internal object ReleasedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
