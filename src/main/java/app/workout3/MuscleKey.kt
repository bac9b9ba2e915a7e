package app.workout3

/**
 * Whether a muscle is an exercise's primary or secondary muscle.
 */
enum class MuscleKey {
    PRIMARY_MUSCLE_KEY,
    SECONDARY_MUSCLE_KEY
}
