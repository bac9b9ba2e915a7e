package app.components

/**
 * What a DoublePicker shows: WHOLE hides the separator and fraction wheel, DECIMAL shows them.
 * The number pickers name the same two kinds INTEGER and FRACTION.
 */
enum class NumberType {
    WHOLE,
    DECIMAL;

    companion object {
        @JvmField
        val INTEGER = WHOLE

        @JvmField
        val FRACTION = DECIMAL
    }
}
