package app.common2

/**
 * Holds the anonymous app-device GUID once AppHelpers.getAnonymousAppDeviceGuid has read or made
 * it; guidLock() guards its first assignment.
 */
object DeleteSeriesTutorialEvent {
    private val lock = Any()

    @JvmStatic
    @Volatile
    var guid: String? = null

    @JvmStatic
    fun currentGuid(): String? = guid

    @JvmStatic
    fun guidLock(): Any = lock
}
