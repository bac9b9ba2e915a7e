package app.workout.generator

import workouttags.CardioFrequencyTag
import workouttags.DaysPerWeekTag
import workouttags.EquipmentOptionsTag
import workouttags.WorkoutLevelTag
import workouttags.UserGoalTag
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

/**
 * cardioFrequencyTag may be null, so readers must handle that case.
 */
data class GeneratorWorkoutUserProfile(

    val age : Int,
    val weight : Float,
    val weightGoal : Float,
    val workoutLevelTag : WorkoutLevelTag,
    val muscleFocusTag : MuscleFocusTag,
    val workoutEquipmentOptionsTag : EquipmentOptionsTag,
    val daysPerWeekTagList : ArrayList<DaysPerWeekTag>,
    val userGoalTag : UserGoalTag,
    val cardioFrequencyTag : CardioFrequencyTag?

) {
    /** The names of the week days the user picked ("MONDAY"...), on which the plan's workouts fall. */
    var availableWeekDays: List<String> = emptyList()

    // The onboarding passes the names of the week days it may train on; their count picks the division size.
    constructor(age: Int, weight: Float, weightGoal: Float, level: WorkoutLevelTag, muscleFocus: MuscleFocusTag, equipment: EquipmentOptionsTag,
                availableWeekDays: List<String>, goal: UserGoalTag, cardioFrequency: CardioFrequencyTag?) :
            this(age, weight, weightGoal, level, muscleFocus, equipment,
                arrayListOf(DaysPerWeekTag.values()[availableWeekDays.size.coerceIn(2, 6) - 2]), goal, cardioFrequency) {
        this.availableWeekDays = availableWeekDays
    }
}
