package dranenia

import app.analytics.MultiRoleHolder
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity

/**
 * One-value result handler that several screens share (a chosen reminder frequency, a loaded
 * subscription plan, an edited workout day, a task result); [kind] selects the screen [receiver]
 * belongs to.
 */
class ResultCallback(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Any?) -> Unit {

    fun onResult(result: Any?) = invoke(result)

    override fun invoke(result: Any?) {
        when (kind) {
            // Workout days: a day edited in the day dialog is saved and shown with its new values.
            16 -> (receiver as WorkoutDayListActivity).run { DatabaseHelper(this).saveWorkoutDay(result as WorkoutDay); reloadWorkoutDays() }
            // Reminders: the frequency confirmed in ReminderFrequencyDialog is shown and saved.
            22 -> (receiver as ReminderActivity).let {
                it.settings.frequency = result as Int
                it.refreshLabels()
                MultiRoleHolder(it.applicationContext, 10).saveReminderSettings(it.settings)
            }
        }
    }
}
