// Stands in for the queue side of androidx LocalBroadcastManager (its lock, pending broadcasts and
// receiver records), which only TimerHandler's type 1 flush reads.
package localbroadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BroadcastManager(val context: Context) {
    val lock = Any()
    val pendingBroadcasts = ArrayList<BroadcastRecord>()
}

/** One queued intent and the receivers it goes to. */
class BroadcastRecord(val intent: Intent, val receivers: ArrayList<BroadcastReceiverRecord>)

class BroadcastReceiverRecord(val receiver: BroadcastReceiver) {
    var removed = false
}
