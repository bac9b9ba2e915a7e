package updatedatabase

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.service.UpdateDataBaseActivity

/**
 * The three buttons of the database-upgrade screen (0 workout folder, 1 transfer data, 2 restore
 * data): each waits for the conversion behind the loading view, or goes on to the main screen once
 * the conversion has ended.
 */
class ActionClickListener(private val activity: UpdateDataBaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.returnToMain) {
            activity.onBackPressed()
        } else {
            activity.contentView.visibility = View.GONE
            activity.loadingView.visibility = View.VISIBLE
        }
    }
}
