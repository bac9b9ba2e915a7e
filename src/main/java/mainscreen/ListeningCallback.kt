package mainscreen

import android.content.Intent
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

/**
 * The callbacks the main screen hands its tabs. 0: the freestyle tab started a workout, so the
 * assistant is opened for it. 1, 2 and 3: a tab asks to show the premium offer, which opens the
 * landing page (request 23, as the activity_landing_page start entry does).
 */
class ListeningCallback(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.openWorkoutAssistant()
            else -> activity.startActivityForResult(Intent(activity, LandingPageActivity::class.java), 23)
        }
    }
}
