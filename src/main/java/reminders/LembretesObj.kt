package reminders

/**
 * The workout reminders: how often to notify (0 never, 1 low, 2 medium, 3 high) and, per week day,
 * whether that day has a reminder and its time. Older versions kept it as JSON in preferences.
 */
class LembretesObj {
    var frequency: Int = 0
    var sundayEnabled: Boolean = false
    var sundayTime: Long = -1L
    var mondayEnabled: Boolean = false
    var mondayTime: Long = -1L
    var tuesdayEnabled: Boolean = false
    var tuesdayTime: Long = -1L
    var wednesdayEnabled: Boolean = false
    var wednesdayTime: Long = -1L
    var thursdayEnabled: Boolean = false
    var thursdayTime: Long = -1L
    var fridayEnabled: Boolean = false
    var fridayTime: Long = -1L
    var saturdayEnabled: Boolean = false
    var saturdayTime: Long = -1L

    /** How often to notify, as the notification scheduler names it. */
    val mode: Int get() = frequency

    /** True while at least one day has its reminder on. */
    fun isActive(): Boolean =
        sundayEnabled || mondayEnabled || tuesdayEnabled || wednesdayEnabled || thursdayEnabled || fridayEnabled || saturdayEnabled
}
