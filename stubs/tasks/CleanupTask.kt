// Stand-in for Glide's renamed active-resource cleanup loop, reached only by core/BodyInfoRepository's kind 23.
package tasks

import com.bumptech.glide.load.engine.b_2
import core.BodyInfoRepository
import java.lang.ref.ReferenceQueue

/** Cleans up each resource reference the tracker's queue hands back, until the thread is interrupted. */
class CleanupTask(@JvmField val owner: BodyInfoRepository, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val queue = owner.auxiliary as ReferenceQueue<*>
        while (!Thread.currentThread().isInterrupted) {
            try {
                owner.cleanupActiveReference(queue.remove() as b_2)
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
