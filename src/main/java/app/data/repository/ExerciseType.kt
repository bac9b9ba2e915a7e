package app.data.repository

/** Equipment category of an exercise, as getExerciseType finds it in the equipment id lists. */
enum class ExerciseType {
    BAR,
    DUMBBELL,
    MACHINE,
    PULLEY,
    SMITH,
    SHIN_BOWL,
    OTHERS,
}
