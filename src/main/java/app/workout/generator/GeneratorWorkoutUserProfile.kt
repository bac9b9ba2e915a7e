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

)
