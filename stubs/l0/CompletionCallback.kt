// Stand-in for a renamed kotlinx-coroutines/androidx bridge lambda (a Deferred's completion handler); only app.common2.LinearBarcodeWriter reaches it.
package l0

import androidx.concurrent.futures.j_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/** Kind 2: passes the outcome of the deferred [b] to the completer [a]. */
class CompletionCallback(val kind: Int, val a: Any?, val b: Any?) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        val completer = a as j_2
        when (cause) {
            null -> completer.set((b as Deferred<*>).getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
