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
    ) {
    // The plan builders call it with these names.
    constructor(nameRes: Int, descriptionRes: Int, periodLength: PeriodLength, workoutLevel: WorkoutLevelTag, daysSetups: List<GeneratorWorkoutDay>) :
            this(nameRes, descriptionRes, periodLength, workoutLevel, ArrayList(daysSetups))
}

// The predefined plans build their phases under these argument names (always named; periodLength
// comes first only to keep positional calls on the constructor).
fun GeneratorWorkoutPhase(periodLength: PeriodLength, idText: Int, idTextHeader: Int, exercisesIntensity: WorkoutLevelTag, days: ArrayList<GeneratorWorkoutDay>) =
    GeneratorWorkoutPhase(resName = idText, resDescription = idTextHeader, phasePeriodTag = periodLength, workoutLevelTag = exercisesIntensity, generatorWorkoutDayList = days)
