package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to the function the caller passes (a Kotlin lambda used as an
 * OnSuccessListener). The number tells the call sites apart; every kind does the same.
 */
class SuccessListenerAdapter<T>(val callback: Any?, val kind: Int) : OnSuccessListener<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: T) {
        (callback as Function1<Any?, Any?>).invoke(result)
    }
}
