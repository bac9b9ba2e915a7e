// Stand-in for the connectivity-sync holder of the merged receiver's kind 1 (its class is not in the tree): a broadcast queues a sync on the shared executor.
package sync

import java.util.concurrent.Executor
import java.util.concurrent.Executors

fun interface NetworkSyncHolder {
    fun sync()

    companion object {
        @JvmField
        val executor: Executor = Executors.newSingleThreadExecutor()
    }
}
