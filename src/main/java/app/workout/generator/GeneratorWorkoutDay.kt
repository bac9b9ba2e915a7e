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

    ) {
    // The plan builders name the fields idWorkout/nameRes/daysOfWeek/exercises and pass any list.
    constructor(idWorkout: String, nameRes: Int, daysOfWeek: List<DaysOfWeek>, exercises: List<Any?>) :
            this(idWorkout, nameRes, ArrayList(daysOfWeek), ArrayList(exercises.filterIsInstance<GeneratorExerciseSetup>()))
}

// The predefined plans build their days under these argument names (always named; idText comes
// first only to keep positional calls on the constructor).
fun GeneratorWorkoutDay(idText: Int, uuid: String, days: ArrayList<DaysOfWeek>, exercises: ArrayList<GeneratorExerciseSetup>) =
    GeneratorWorkoutDay(id = uuid, resName = idText, daysOfWeekList = days, generatorExerciseSetupList = exercises)

// The older plan builders (app.common2.MiscUtils) name them day_uuid/title_day_tag/weekday; weekday
// is taken as any collection so positional calls still pick the constructor.
fun GeneratorWorkoutDay(day_uuid: String, title_day_tag: Int, weekday: Collection<DaysOfWeek>, exercises: List<Any?>) =
    GeneratorWorkoutDay(day_uuid, title_day_tag, ArrayList(weekday), ArrayList(exercises.filterIsInstance<GeneratorExerciseSetup>()))
