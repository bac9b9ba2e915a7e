package repository

import android.content.Context
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

/** The workout days and their exercises in the local database, as the exercise sheet edits them. */
class WorkoutRepository(context: Context) {
    private val database = DatabaseHelper(context)

    fun deleteWorkoutExercise(workoutExercise: WorkoutExercise) = database.deleteWorkoutExercise(workoutExercise)

    fun updateWorkoutDay(workoutDay: WorkoutDay): String = database.saveWorkoutDay(workoutDay)
}
