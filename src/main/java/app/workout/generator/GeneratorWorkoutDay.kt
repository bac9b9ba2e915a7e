package app.workout.generator

import workouttags.WeekDayTag as DaysOfWeek

/**
 * Equality compares id, resName and both lists element by element.
 */
data class GeneratorWorkoutDay (
    val id : String,
    val resName : Int,
    val daysOfWeekList : ArrayList<DaysOfWeek>,
    val generatorExerciseSetupList : ArrayList<GeneratorExerciseSetup>

    )
