package app.database

import android.content.Context
import app.db.DatabaseHelper

/** Reads of the local workout database, on the app's DatabaseHelper. */
class WorkoutDatabase(context: Context?) {
    private val database = DatabaseHelper(context!!)

    /** The exercises of the workout day [workoutDayId]. */
    fun getWorkoutExercises(workoutDayId: String) = database.getWorkoutExercisesByDay(workoutDayId)

    fun getUserExercise(id: String) = database.getUserExercise(id)
}
