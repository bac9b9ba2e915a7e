// Stand-in for a renamed coroutine actor's pending-message count, reached only by core/BodyInfoRepository's kind 12.
package buffers

import java.util.concurrent.atomic.AtomicInteger

class MessageBuffer(@JvmField val kind: Int) {
    /** Messages sent and not yet consumed. */
    @JvmField
    val remaining = AtomicInteger(0)
}
