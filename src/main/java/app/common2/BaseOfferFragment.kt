package app.common2

import java.io.Serializable

/**
 * The app events kept on disk between runs (LinearBarcodeWriter.loadPersistedEvents and
 * savePersistedEvents write and read it as one serialized object).
 */
class BaseOfferFragment : Serializable {
    private val events = HashMap<ControlClickListener, MutableList<Any?>>()

    /** Adds the key's events to those already kept for it. */
    operator fun set(key: ControlClickListener, appEvents: List<Any?>) {
        events.getOrPut(key) { ArrayList() }.addAll(appEvents)
    }

    companion object {
        private const val serialVersionUID = 20160629001L
    }
}
