package time

/** Timer texts of the workout screens. */
object TimeFormatter {
    /** mm:ss, minutes not wrapped at 60: 125000 gives "02:05". */
    @JvmStatic
    fun formatMillis(millis: Long): String = String.format("%02d:%02d", millis / 60000, (millis / 1000) % 60)

    /** m:ss, without the minutes' leading zero: 125000 gives "2:05". */
    @JvmStatic
    fun formatMillisShort(millis: Long): String = String.format("%d:%02d", millis / 60000, (millis / 1000) % 60)

    /** Hours and minutes of a workout's elapsed time, e.g. "1h 05min". */
    @JvmStatic
    fun formatDuration(millis: Long): String = com.bumptech.glide.formatDuration(millis)
}
