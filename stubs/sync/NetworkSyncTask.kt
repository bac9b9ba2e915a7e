// Stand-in for the sync task the merged receiver's kind 1 queues (its class is not in the tree): runs the holder's sync.
package sync

class NetworkSyncTask(val holder: NetworkSyncHolder, val kind: Int) : Runnable {
    override fun run() = holder.sync()
}
