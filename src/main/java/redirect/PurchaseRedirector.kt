package redirect

import android.content.Context
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Purchase.PurchaseActivity
import config.RemoteConfigKeys

/**
 * Where a legacy landing page sends the user instead of showing itself: the purchase screen while
 * Remote Config turns landing pages off (landing_page_enabled false), as LandingPage_1_activity
 * does; otherwise nowhere (null).
 */
class PurchaseRedirector {
    companion object {
        @JvmStatic
        fun getPendingDestination(context: Context): Class<*>? =
            if (FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigKeys.LANDING_PAGE_ENABLED)) null
            else PurchaseActivity::class.java

        @JvmStatic
        fun createIntent(context: Context, destination: Class<*>?): Intent = Intent(context, destination)

        /** The names LandingPage3Activity calls them by. */
        fun findRedirect(context: Context): Class<*>? = getPendingDestination(context)

        fun buildIntent(context: Context, destination: Class<*>): Intent = createIntent(context, destination)
    }
}
