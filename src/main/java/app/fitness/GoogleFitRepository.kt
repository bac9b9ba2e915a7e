package app.fitness

import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay

/** The Google Fit side of the local database: when the last sync ran, and the finished workouts to send. */
class GoogleFitRepository(val databaseHelper: DatabaseHelper) {
    val database: DatabaseHelper get() = databaseHelper

    /** The time of the last Google Fit sync; -1 when it never ran. */
    fun lastSyncTime(): Long = databaseHelper.getGoogleFit().lastSync

    fun finishedWorkouts(): ArrayList<BraraVikDay> = databaseHelper.getBraraVikDays()
}
