// Stand-in for renamed Facebook SDK (Conversions API gateway) internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.capi

/** How a transformed request is sent: install event, custom app events, or nothing (OTHER). */
enum class EventType { MOBILE_APP_INSTALL, CUSTOM, OTHER }

/** Request parameters that map to a Conversions API field. */
enum class CapiField {
    USER_DATA;
    val rawValue: String get() = name
}

/** Fields of one custom event. */
enum class CustomEventField {
    EVENT_NAME, EVENT_TIME;
    val rawValue: String get() = name
}

/** Where a mapped value goes: user_data (ordinal 0), app_data (1) or custom_data. */
enum class CustomEventSection { USER_DATA, APP_DATA, CUSTOM_DATA }

class FieldMapping(@JvmField val section: CustomEventSection, @JvmField val nameId: Int)

class CustomEventMapping(@JvmField val section: CustomEventSection?, @JvmField val parameter: CustomEventField)

object CapiMappings {
    @JvmField
    val fieldMappings: Map<CapiField, FieldMapping> = mapOf(CapiField.USER_DATA to FieldMapping(CustomEventSection.USER_DATA, 0))

    @JvmField
    val customEventMappings: Map<CustomEventField, CustomEventMapping> =
        CustomEventField.values().associateWith { CustomEventMapping(null, it) }

    /** App event names that have a standard Conversions API name; none are renamed here. */
    @JvmField
    val standardEventNames: Map<String, CustomEventField> = emptyMap()

    @JvmStatic
    fun normalizeValue(value: Any, key: String): Any? = value
}

class Credentials(@JvmField val datasetId: String, @JvmField val endpoint: String, @JvmField val accessKey: String)

/** The gateway's credentials and the events waiting to be sent. */
object CapiQueue {
    lateinit var credentials: Credentials

    @JvmField
    var transformedEvents: MutableList<Map<String, Any>> = ArrayList()

    @JvmField
    val acceptedResponseCodes: Set<Int> = (200..299).toSet()
}
