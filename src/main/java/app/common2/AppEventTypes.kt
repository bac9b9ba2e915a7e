package app.common2

import java.io.Serializable

/** The key app events are filed under: an access token and the application id (MiscUtils.persistEvents*). */
data class ControlClickListener(val accessTokenString: String?, val applicationId: String) : Serializable

/** The app events of one key not yet sent; snapshot is a copy of them. */
class OpenClickListener {
    private val events = ArrayList<Any?>()

    @Synchronized
    fun addEvent(event: Any?) {
        events.add(event)
    }

    @Synchronized
    fun snapshot(): List<Any?> = ArrayList(events)
}

/** The app events collected in memory, by key. */
class EndDialogListener {
    private val states = HashMap<ControlClickListener, OpenClickListener>()

    fun keys(): Set<ControlClickListener> = states.keys

    fun get(key: ControlClickListener): OpenClickListener? = states[key]
}
