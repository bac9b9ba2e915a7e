package workouttags

/**
 * Where the cardio of a generated plan is done.
 */
enum class CardioTypeTag {
    AR_LIVRE
}
