package app.fragments

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity

/**
 * action 0 goes back; any other value starts the stories again from the first page.
 */
class RetrospectiveClickListener(
    val fragment: ResumeRetrospectiveFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Both branches cast the listener to RetrospectiveActivity, so this fragment must
                // be hosted there or a click throws ClassCastException.
                val activity = fragment.listener as RetrospectiveActivity
                activity.onBackClicked()
            }
            else -> {
                val activity = fragment.listener as RetrospectiveActivity
                activity.loadRetrospective()
            }
        }
    }
}
