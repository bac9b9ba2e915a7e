package metrics

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import workout.stats.WorkoutStats

/** A session's score: the calories WorkoutStats counts for its finished exercises. */
object WorkoutScore {
    @JvmStatic
    fun calculate(models: List<WorkoutExerciseModel>): Float =
        WorkoutStats.calculateCalories(ArrayList(models.filter { it.isFinished }.map { it.workoutExercise }))
}
