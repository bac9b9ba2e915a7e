package premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansCompleteActivity
import config.RemoteConfigKeys

/**
 * Sends a legacy landing page on to the current sales screen when Remote Config names landing page
 * version 1, as LandingPage_1_activity does: the complete plans screen when
 * show_purchase_plans_complete_screen is on, else the current LandingPageActivity.
 */
object PremiumManager {
    @JvmStatic
    fun shouldRedirect(context: Context): Boolean =
        FirebaseRemoteConfig.getInstance().getLong(RemoteConfigKeys.LANDING_PAGE_VERSION) == 1L

    @JvmStatic
    fun redirect(activity: Activity) {
        activity.startActivity(
            if (FirebaseRemoteConfig.getInstance().getBoolean("show_purchase_plans_complete_screen"))
                SubsPlansCompleteActivity.newIntent(activity, false)
            else Intent(activity, LandingPageActivity::class.java)
        )
    }

    /** The names LandingPage3Activity calls them by. */
    fun shouldOpen(context: Context): Boolean = shouldRedirect(context)

    fun open(activity: Activity) = redirect(activity)
}
