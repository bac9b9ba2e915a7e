// Stand-in for a renamed Google Analytics (measurement) internal: the task that reports an upload's status to the measurement service, reached only by app.holder.MultiHolder's merged measurement kinds; there is no service here, so it does nothing.
package tasks

class TaskRunnable(
    @JvmField val storage: Any?,
    @JvmField val info: Any?,
    @JvmField val status: Any?,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() {
    }
}
