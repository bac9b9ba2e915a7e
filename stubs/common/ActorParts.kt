// Stand-ins for a renamed coroutine actor's handlers (completion, undelivered message), reached only by core/BodyInfoRepository's kind 12.
package common

import core.BodyInfoRepository
import kotlinx.coroutines.channels.Channel

/** What runs when the actor's scope completes. */
typealias BaseOfferFragment = (Throwable?) -> Unit

/** The actor's scope ended: reports [cause], closes its queue and hands each message still queued to [onUndelivered]. */
class CompletionCallback(
    val onComplete: BaseOfferFragment,
    val actor: BodyInfoRepository,
    val onUndelivered: (Any?, Throwable?) -> Unit,
    val kind: Int
) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        val queue = actor.auxiliary as Channel<Any?>
        queue.close(cause)
        while (true) onUndelivered(queue.tryReceive().getOrNull() ?: break, cause)
    }
}
