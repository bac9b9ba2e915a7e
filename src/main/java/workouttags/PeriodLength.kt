package workouttags

/**
 * Length of a generated plan phase.
 */
enum class PeriodLength {
    PERIOD_2_4_WEEKS,
    PERIOD_4_8_WEEKS
}
