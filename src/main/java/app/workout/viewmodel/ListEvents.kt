package app.workout.viewmodel

/** Posted to the workout day list screen to have it check, after a pause, for the tutorial. */
class DayListEvent private constructor() {
    companion object {
        @JvmField
        val a = DayListEvent()
    }
}

/** Posted to the workout exercise list screen for its tutorial check. */
class ExerciseListEvent private constructor() {
    companion object {
        @JvmField
        val a = ExerciseListEvent()
    }
}
