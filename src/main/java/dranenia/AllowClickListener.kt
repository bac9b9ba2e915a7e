package dranenia

import android.widget.Toast
import app.analytics2.FirebaseEventLogger
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity

/**
 * The confirm action that several screens hand to a confirmation dialog (or an error action);
 * [kind] selects the screen [receiver] belongs to.
 */
class AllowClickListener(@JvmField val receiver: Any?, @JvmField val kind: Int) : () -> Unit {

    fun onPermissionAllowClick() = invoke()

    override fun invoke() {
        when (kind) {
            // Exercise list: the exercise picked from the menu is deleted.
            12 -> (receiver as WorkoutExerciseListActivity).deleteExercise2()

            // Workout days: the plan is deleted with its days and their exercises, then the screen
            // closes.
            14 -> {
                val activity = receiver as WorkoutDayListActivity
                val db = DatabaseHelper(activity)
                for (day in db.getListWorkoutDay(activity.workoutPlan.id)) {
                    for (exercise in db.getListWorkoutExercise(day.id)) {
                        db.deleteWorkoutExercise(exercise)
                    }
                    db.deleteWorkoutDay(day)
                }
                db.deleteWorkoutPlan(activity.workoutPlan)
                (activity.eventLogger as FirebaseEventLogger).registerSimpleEvent("delete_workout")
                activity.eventTracker.logSimpleEvent("delete_workout")
                Toast.makeText(activity, activity.getString(R.string.excluido), Toast.LENGTH_SHORT).show()
                activity.finish()
            }

            // Profile: the name saved in the name dialog is shown.
            16 -> (receiver as MyProfileActivity).viewModel.refreshUser()
        }
    }
}
