/*
 * Runs one of four actions for the workout day shown by WorkoutDayListActivity, picked by id each
 * time the object is invoked as a no-argument function: open the day, copy it into a plan,
 * duplicate it in place, or ask to delete it. The copy and duplicate actions are pro-only and send
 * other users to the pro screen. Every input comes from the activity, its view model and its
 * shared preferences, read fresh on each call.
 */
package app.workouts.actions

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.l_2
import androidx.fragment.app.FragmentManager
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import app.teldavex.TeldaVexDayDialog
import copying.SinglePlanDialog
import dialogs.ConfirmDialog
import java.util.Calendar
import planstate.PlansState

class WorkoutDayActions(
    @JvmField val activity: WorkoutDayListActivity,
    @JvmField val id: Int
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> activity.openWorkoutDay(activity.workoutDay, -1)
            1 -> {
                val workoutDay = activity.workoutDay
                val prefs = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                // The activation time is read from the same preferences file. If the key is
                // absent, the default -1 is below any current time, so only the two flags decide.
                val activationDate = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                    .getLong("data_codigo_ativacao", -1L)
                // Pro only: active activation code, lifetime or regular pro
                if (Calendar.getInstance().timeInMillis < activationDate ||
                    prefs.getBoolean("isLifetimePro", false) ||
                    prefs.getBoolean("isPRO", false)
                ) {
                    val plansState = activity.viewModel.plansData.current() as PlansState?
                    val workoutPlansCount = plansState?.plansById?.size ?: 0
                    // A null plans state counts as zero plans. So with zero plans, or with two or
                    // more, the day-to-plan dialog opens; only exactly one plan shows
                    // SinglePlanDialog.
                    if (workoutPlansCount == 1) {
                        SinglePlanDialog().show(activity.supportFragmentManager, null)
                    } else {
                        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                        val currentWorkoutPlan: WorkoutPlan = activity.workoutPlan
                        val dialog = TeldaVexDayDialog()
                        // The plan and the day travel as Serializable arguments under these two
                        // keys.
                        val bundle = Bundle()
                        bundle.putSerializable("CURRENT_WORKOUT_PLAN", currentWorkoutPlan)
                        bundle.putSerializable("WORKOUT_DAY", workoutDay)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, dialog.tag)
                    }
                } else {
                    activity.showProScreen()
                }
            }
            2 -> {
                val workoutDay = activity.workoutDay
                val prefs = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                val activationDate = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                    .getLong("data_codigo_ativacao", -1L)
                // This is the same pro check as the copy action's, with the same -1 default.
                if (Calendar.getInstance().timeInMillis < activationDate ||
                    prefs.getBoolean("isLifetimePro", false) ||
                    prefs.getBoolean("isPRO", false)
                ) {
                    // Duplicates the day together with its exercises
                    val viewModel = activity.viewModel
                    val suffixCopyString = activity.getString(2132020297)
                    val copyName = viewModel.buildCopyName(workoutDay, suffixCopyString)
                    val workoutId = workoutDay.id
                    val store = viewModel.repository.store
                    // The exercises are fetched before the copy is saved, so the list holds only
                    // the original day's exercises.
                    val workoutExercises: ArrayList<WorkoutExercise> = store.getListWorkoutExercise(workoutId)
                    val copyDay = WorkoutDay(
                        "",
                        workoutDay.id_workout_plan,
                        copyName,
                        workoutDay.exercise_count,
                        -1L,
                        System.currentTimeMillis(),
                        workoutDay.tag_app_color,
                        workoutDay.isSun,
                        workoutDay.isMon,
                        workoutDay.isTue,
                        workoutDay.isWed,
                        workoutDay.isThu,
                        workoutDay.isFri,
                        workoutDay.isSat
                    )
                    // The id returned for the saved copy is what each exercise is linked to below.
                    val workoutDayId: String = store.changeData(copyDay)
                    for (exercise in workoutExercises) {
                        // Each fetched exercise object is changed in place: it is re-pointed at
                        // the copy and its own id is reset before it is saved.
                        exercise.id_workout_day = workoutDayId
                        exercise.id = ""
                        store.saveWorkoutExercise(exercise)
                    }
                    // The reload is called before the two runnables are queued. The first runs on
                    // the scroll view's next pass and the second 250 ms later on the recycler
                    // view.
                    activity.reloadWorkoutDays()
                    activity.binding.scrollView.post(WorkoutDayListRunnable(activity, 1))
                    activity.binding.recyclerView.postDelayed(WorkoutDayListRunnable(activity, 2), 250L)
                } else {
                    activity.showProScreen()
                }
            }
            else -> {
                // The same string resource serves as both the dialog title and the positive button
                // text.
                val title = activity.getString(2132019942)
                val description = activity.getString(2132020579)
                val positiveButtonText = activity.getString(2132019942)
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                val dialog = ConfirmDialog()
                val bundle = l_2.f("title", title, "description", description)
                bundle.putString("positiveButtonText", positiveButtonText)
                dialog.arguments = bundle
                // The activity becomes the dialog's click listener, so handling the confirmation
                // lives in the activity.
                dialog.allowClickListener = activity
                dialog.show(supportFragmentManager, "DELETE_DIALOG")
                (activity.analytics as AnalyticsTracker).logScreen("delete_workout_day_screen")
                // The same screen name is sent to both the analytics tracker and the screen
                // tracker.
                activity.screenTracker.trackScreen("delete_workout_day_screen")
            }
        }
    }
}
