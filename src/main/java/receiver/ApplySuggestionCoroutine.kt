package receiver

/** Asks a receiver whether it is available and hands the answer to the callback (hub a_2, kind 21). */
class ApplySuggestionCoroutine(val receiverHandler: ReceiverHandler, val callback: ResultCallback) {
    fun interface ResultCallback {
        fun onResult(available: Boolean)
    }
}
