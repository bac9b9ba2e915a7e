package app.workout3

/**
 * Which input of a serie row holds the focus.
 */
enum class FocusedFieldType {
    NONE,
    REPS,
    LOADS,
    VALUE
}
