package workoutmenu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.holder3.K0_2
import app.workout2.WorkoutInfoModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity

/**
 * The options menu of a plan day's card (kind 0, EvroTixActivity): choosing its item makes that
 * day the plan's next workout.
 */
class WorkoutMenuClickListener(
    private val workoutInfoModel: WorkoutInfoModel,
    private val activity: EvroTixActivity,
    private val popupMenu: K0_2,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val day = activity.viewModel.getWorkoutDay(workoutInfoModel.evroTixDayId) ?: return false
        activity.viewModel.changeWorkoutDay(day)
        popupMenu.dismiss()
        return true
    }
}
