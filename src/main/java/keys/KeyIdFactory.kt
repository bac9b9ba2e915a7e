package keys

import app.analytics.MultiRoleHolder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gives a new key of MultiRoleHolder's id registry (kind 27) its id: the next value of the
 * holder's counter, so ids follow the order keys are first asked for.
 */
class KeyIdFactory(private val holder: MultiRoleHolder, private val kind: Int) : (String) -> Any {
    override fun invoke(keyQualifiedName: String): Any = (holder.secondary as AtomicInteger).getAndIncrement()
}
