/*
 * Wraps a list of workout exercises, comparing two instances by the contents of that list. The
 * hash and the text form add the fixed WORKOUT exercise type, which is the same for every
 * instance, so equal lists still give equal hashes.
 */
package app.workout

import app.exercisetype.ExerciseType
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

class FreestyleWorkoutByTypeList(
    val exerciseList: ArrayList<WorkoutExercise>,

    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreestyleWorkoutByTypeList) return false
        if (exerciseList != other.exerciseList) return false
        return true
    }

    override fun hashCode(): Int {
        // Starting from the constant type's hash keeps hashCode consistent with equals, which
        // checks only the list.
        var result = ExerciseType.WORKOUT.hashCode()
        result = 31 * result + exerciseList.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreestyleWorkoutByTypeList(exerciseType=${ExerciseType.WORKOUT}, exerciseList=$exerciseList)"
    }


}
