package app.exercisetype

/** The kind of list a generated freestyle workout's exercises are grouped under. */
enum class ExerciseType {
    WORKOUT
}
