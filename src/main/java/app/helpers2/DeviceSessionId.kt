package app.helpers2

import java.util.UUID

/** The id of this device session: made on first use, kept for the life of the process. */
object DeviceSessionId {
    private val id: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun current(): String = id
}
