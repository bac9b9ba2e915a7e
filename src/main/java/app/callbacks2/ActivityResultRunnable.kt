/*
 * Delivers activity-result outcomes from a Runnable, chosen by kind. Kind 0 routes a result
 * through the registry's request-code and key maps to a registered callback, or stores it as
 * pending. Kind 1 turns an IntentSender failure into an Intent and feeds it back through
 * dispatchResult. Any other kind hands a serializable payload to a ResultHolder's dispatcher.
 */
package app.callbacks2

import android.content.Intent
import android.content.IntentSender
import app.util7.ResultHolder
import contract.ActivityResultWrapper
import java.io.Serializable
import result.CallbackEntry
import result.ResultCallback

class ActivityResultRunnable(
    val receiver: Any?,
    val requestCode: Int,
    val kind: Int,
    val payload: Any?
) : Runnable {
    override fun run() {
        when(kind){
            0->{
                val registry = receiver as ChartValueFormatter2
                val result = payload as ActivityResultWrapper
                // A request code with no mapped key has nothing to route to, so the result is
                // dropped.
                val key = registry.requestCodeToKey.get(requestCode) as String?
                if (key != null) {
                    val info = registry.keyToCallback.get(key) as CallbackEntry?
                    val callback = info?.callback
                    val data = result.value
                    // With no callback registered, the parsed result is kept in parsedPendingResults
                    // and any raw copy is dropped. A later registration then sees the fresh value.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults.put(key, data)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val resultCallback = callback as ResultCallback<Any?>
                        // remove returns true only if the key was marked as launched. Each launch
                        // therefore delivers at most one result, and a result for a key not marked
                        // as launched is discarded.
                        if (registry.launchedKeys.remove(key)) {
                            resultCallback.onActivityResult(data)
                        }
                    }
                }

            }
            1->{
                val registry = receiver as ChartValueFormatter2
                val e = payload as IntentSender.SendIntentException
                val intent0 = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (e as Serializable))
                // The exception travels as a serializable extra and is delivered with result code
                // 0 under the same request code.
                registry.dispatchResult(requestCode, 0, intent0)

            }
            else->{
                val holder = receiver as ResultHolder
                holder.dispatcher.dispatch(requestCode, payload as Serializable)
            }
        }
    }
}
