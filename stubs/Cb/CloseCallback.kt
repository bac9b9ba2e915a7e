// Stand-in for a renamed kotlinx-coroutines lambda (awaitClose's close handler); only app.common2.LinearBarcodeWriter reaches it.
package Cb

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Kind 6: resumes the waiting continuation [a] once the channel closes. */
class CloseCallback(val a: CancellableContinuation<Unit>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        a.resume(Unit)
    }
}
