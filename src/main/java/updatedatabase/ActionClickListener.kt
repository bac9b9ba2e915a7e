package updatedatabase

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.service.UpdateDataBaseActivity

/**
 * The three buttons of the database-upgrade screen (0 workout folder, 1 transfer data, 2 restore
 * data) leave it as back does: on to the main screen once the conversion has ended, otherwise to the
 * waiting view (contentView), which the conversion's result then takes on to the main screen.
 */
class ActionClickListener(private val activity: UpdateDataBaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
