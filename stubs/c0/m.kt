// Stand-in for a renamed Compose snapshot internal: the global lock [c], the apply-observer list [h], the global snapshot
// reference [j] and a() that sends the pending apply notifications (handed on to the served Snapshot).
package c0

import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicReference

object m {
    @JvmField
    val c = Any()

    @JvmField
    var h: Any? = emptyList<Any?>()

    @JvmField
    val j = AtomicReference<Any?>()

    @JvmStatic
    fun a() = Snapshot.sendApplyNotifications()
}
