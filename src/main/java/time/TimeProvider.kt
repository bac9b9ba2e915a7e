package time

import java.util.UUID

/** Ids for new records. */
object TimeProvider {
    /** A new unique id. */
    @JvmStatic
    fun m2(): String = UUID.randomUUID().toString()
}
