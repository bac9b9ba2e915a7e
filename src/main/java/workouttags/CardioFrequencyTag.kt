package workouttags

/**
 * How often the user does cardio, stored by name in the profile (frequency_cardio).
 */
enum class CardioFrequencyTag {
    CARDIO_SOMETIMES,
    CARDIO_NEVER
}
