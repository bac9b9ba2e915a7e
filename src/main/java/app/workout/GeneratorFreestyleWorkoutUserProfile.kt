/*
 * Holds a user's settings for generating a freestyle workout, with equality, hashing and text
 * built by hand. The tags are compared by identity, while the lists and numbers are compared by
 * value. The fixed weight of 70.0, weight goal of 75.0 and the CARDIO_ALL cardio tag are the same
 * for every instance.
 */
package app.workout

import app.exercisetype.CardioSelectTag
import app.util6.WorkoutUtils
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import workouttags.EquipmentTag
import workouttags.UserGoalTag
import workouttags.WorkoutLevelTag

class GeneratorFreestyleWorkoutUserProfile(
    val age: Int,
    val workoutLevelTag: WorkoutLevelTag,
    val muscleFocusTagList: ArrayList<MuscleFocusTag>,
    val equipmentTagList: ArrayList<EquipmentTag>,
    val workoutTime: Int,
    val userGoalTag: UserGoalTag,


    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratorFreestyleWorkoutUserProfile) return false

        if (this.age     != other.age     ) return false
        // Both checks compare a constant with itself, so they never return false, and only the
        // constructor fields decide equality.
        if (70.0f.compareTo(70.0f) != 0) return false
        if (75.0f.compareTo(75.0f) != 0) return false
        if (this.workoutLevelTag !== other.workoutLevelTag) return false
        if (this.muscleFocusTagList != other.muscleFocusTagList) return false
        if (this.equipmentTagList != other.equipmentTagList) return false
        if (this.workoutTime != other.workoutTime) return false
        if (this.userGoalTag !== other.userGoalTag) return false

        return true
    }

    override fun hashCode(): Int {
        // The constant floats are folded in through WorkoutUtils.hashFloat, and because they never
        // vary they cannot make equal profiles hash differently.
        var result = 31 * age
        result = WorkoutUtils.hashFloat(70.0f, result, 31)
        result = WorkoutUtils.hashFloat(75.0f, result, 31)
        result += workoutLevelTag.hashCode()
        result = 31 * result + muscleFocusTagList.hashCode()
        result = 31 * result + equipmentTagList.hashCode()
        result = 31 * result + workoutTime
        result = 31 * result + userGoalTag.hashCode()
        // The constant cardio tag is mixed in even though equals does not check it, which is
        // harmless because it is the same for every instance.
        result = 31 * result + CardioSelectTag.CARDIO_ALL.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeneratorFreestyleWorkoutUserProfile(age=$age, weight=70.0, weightGoal=75.0, workoutLevelTag=$workoutLevelTag, muscleFocusTagList=$muscleFocusTagList, equipmentTagList=$equipmentTagList, workoutTime=$workoutTime, userGoalTag=$userGoalTag, cardioSelectTag=${CardioSelectTag.CARDIO_ALL})"
    }


}
