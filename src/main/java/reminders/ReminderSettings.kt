/*
 * Copies the reminder settings to and from LembretesObj field by field, so from(x).toLembretes()
 * gives back every value unchanged. The slots are plain fields that callers read and write
 * directly. enabled7 and time7 share storage with slot 0 and do not add an eighth day.
 */
package reminders

/**
 * The reminders screen's view of LembretesObj: frequency plus one slot per week day, slot 0 for
 * Sunday and 1..6 for Monday..Saturday. ReminderActivity numbers its rows 1..7 (Monday first), so
 * its row 7 is slot 0: enabled7/time7 are enabled0/time0.
 */
class ReminderSettings {
    @JvmField var frequency = 0
    @JvmField var enabled0 = false
    @JvmField var enabled1 = false
    @JvmField var enabled2 = false
    @JvmField var enabled3 = false
    @JvmField var enabled4 = false
    @JvmField var enabled5 = false
    @JvmField var enabled6 = false
    /**
     * -1 is the same "no time set" value that LembretesObj starts with, so an untouched slot
     * converts back unchanged.
     */
    @JvmField var time0 = -1L
    @JvmField var time1 = -1L
    @JvmField var time2 = -1L
    @JvmField var time3 = -1L
    @JvmField var time4 = -1L
    @JvmField var time5 = -1L
    @JvmField var time6 = -1L

    /**
     * Writing enabled7 changes Sunday. For example, enabled7 = true makes isEnabled() true and
     * gives sundayEnabled = true after toLembretes().
     */
    var enabled7: Boolean
        get() = enabled0
        set(value) { enabled0 = value }

    var time7: Long
        get() = time0
        set(value) { time0 = value }

    /** True while at least one day has its reminder on. */
    fun isEnabled(): Boolean = enabled0 || enabled1 || enabled2 || enabled3 || enabled4 || enabled5 || enabled6

    /**
     * Builds a new LembretesObj on each call; later edits to this object do not reach it.
     */
    fun toLembretes(): LembretesObj = LembretesObj().also {
        it.frequency = frequency
        it.sundayEnabled = enabled0; it.sundayTime = time0
        it.mondayEnabled = enabled1; it.mondayTime = time1
        it.tuesdayEnabled = enabled2; it.tuesdayTime = time2
        it.wednesdayEnabled = enabled3; it.wednesdayTime = time3
        it.thursdayEnabled = enabled4; it.thursdayTime = time4
        it.fridayEnabled = enabled5; it.fridayTime = time5
        it.saturdayEnabled = enabled6; it.saturdayTime = time6
    }

    companion object {
        /**
         * Lets Java callers write ReminderSettings.from(x) rather than going through Companion.
         */
        @JvmStatic
        fun from(reminders: LembretesObj): ReminderSettings = ReminderSettings().also {
            it.frequency = reminders.frequency
            it.enabled0 = reminders.sundayEnabled; it.time0 = reminders.sundayTime
            it.enabled1 = reminders.mondayEnabled; it.time1 = reminders.mondayTime
            it.enabled2 = reminders.tuesdayEnabled; it.time2 = reminders.tuesdayTime
            it.enabled3 = reminders.wednesdayEnabled; it.time3 = reminders.wednesdayTime
            it.enabled4 = reminders.thursdayEnabled; it.time4 = reminders.thursdayTime
            it.enabled5 = reminders.fridayEnabled; it.time5 = reminders.fridayTime
            it.enabled6 = reminders.saturdayEnabled; it.time6 = reminders.saturdayTime
        }
    }
}
