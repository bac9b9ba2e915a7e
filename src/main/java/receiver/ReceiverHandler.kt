package receiver

/** Queues work until its receiver is ready and tells whether it is available; the hub a_2 (kind 20) runs the queue. */
class ReceiverHandler {
    private val pending = ArrayList<Runnable>()

    @Volatile
    var available = false

    fun enqueue(work: Runnable) {
        synchronized(pending) { pending.add(work) }
    }

    companion object {
        @JvmStatic
        fun handlePending(handler: ReceiverHandler) {
            val work = synchronized(handler.pending) { ArrayList(handler.pending).also { handler.pending.clear() } }
            work.forEach { it.run() }
        }
    }
}
