package app.workout.generator

import workouttags.PeriodLength
import workouttags.WorkoutLevelTag

/**
 * Equality compares the day list element by element.
 */
data class GeneratorWorkoutPhase (

    val resName : Int,
    val resDescription : Int,
    val phasePeriodTag : PeriodLength,
    val workoutLevelTag : WorkoutLevelTag,
    val generatorWorkoutDayList : ArrayList<GeneratorWorkoutDay>
    )
