package workout

/**
 * How hard the user found a serie, asked by the smart suggestion. The order is fixed:
 * WorkoutSeriesActions turns ordinals 0, 1 and 2 into serie difficulty types 2, 1 and 3.
 */
enum class DifficultyLevel {
    EASY,
    IDEAL,
    HARD
}
