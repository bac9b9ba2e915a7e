package work

/** A scheduled task that remembers whether it was cancelled or has started, so a cancel leaves running work alone. */
class WorkItem(private val task: Runnable) : Runnable {
    @Volatile
    var cancelled = false

    @Volatile
    var started = false

    override fun run() {
        if (cancelled) return
        started = true
        task.run()
    }
}
