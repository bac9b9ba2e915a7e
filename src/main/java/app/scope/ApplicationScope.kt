package app.scope

import android.content.Context
import android.content.Intent
import app.request.GraphRequest
import app.request.RequestCallback
import app.request.RequestContext
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import org.json.JSONObject

/** kind tells which of the app's scopes this is. */
open class ApplicationScope(val kind: Int) {

    companion object {
        /** A POST request to graphPath carrying data (the Facebook SDK's newPostRequest). */
        @JvmStatic
        fun createRequest(accessToken: RequestContext?, graphPath: String?, data: JSONObject?, callback: RequestCallback?): GraphRequest =
            GraphRequest(com.facebook.GraphRequest.newPostRequest(accessToken, graphPath, data, callback))

        /** Opens the plan overview; showPromo shows its promotion screen, openedToSeeDetails tells it the user came for the plan details. */
        @JvmStatic
        fun createOverviewIntent(context: Context, showPromo: Boolean, openedToSeeDetails: Boolean): Intent =
            Intent(context, EvroTixPlanOverviewActivity::class.java)
                .putExtra("SHOW_PROMO_SCREE", showPromo)
                .putExtra("isOpenedToSeeEvroTixPlanDetails", openedToSeeDetails)
    }
}
