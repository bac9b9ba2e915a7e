package workouttags

/**
 * Body region a generated plan division is built around.
 */
enum class GeneralBodyFocusTag {
    SUPERIORES
}
