/*
 * Drains a channel one element at a time, clearing ChangeNotifier.catchUp for each. When the job
 * read from c0.m.j reports c() as true under the c0.m.c lock, it calls c0.m.a() after that lock is
 * released.
 */
package app.task

import Ff.F_2
import Ff.I_2
import Hf.c_2
import Hf.f_2
import java.util.concurrent.CancellationException

suspend fun F_2.consumeChannel(channel: f_2) {
    try {
        val iterator = c_2(channel)
        while (iterator.b()) {
            iterator.c()
            ChangeNotifier.catchUp.set(false)
            var isActive = false
            synchronized(c0.m.c) {
                val coroutineJob = (c0.m.j.get() as c0.b_2).h ?: return@synchronized
                if (coroutineJob.c())
                     isActive = true
            }
            if (isActive) c0.m.a()
        }
    } catch (e: Throwable) {
        // The channel is cancelled with the failure before it is rethrown.
        val cause = (e as? CancellationException)
            ?: I_2.a(
                "Channel was consumed, consumer had failed", e
            )
        channel.cancel(cause)
        throw e
    }
    // A normal end cancels with no cause; a failure cancels with the CancellationException or a
    // wrapped cause, then rethrows.
    channel.cancel(null)
}
