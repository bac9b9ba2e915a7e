package mainscreen

import android.content.Intent
import app.billing2.AppHelpers
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

/**
 * A tab asks for a new custom plan: the onboarding chain starts at LetsStartActivity (request 24,
 * continued in MainActivity.onActivityResult), as the plan slot does when no plan exists.
 */
class CustomPlanListener(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        AppHelpers.saveIntPreference(activity, 2, "last_fragment_open")
        activity.startActivityForResult(Intent(activity, LetsStartActivity::class.java), 24)
    }
}
