/*
 * Serves MainActivity as a result callback and as an Action. run hides banners and opens purchase
 * confirmation outside the onboarding flow. A result other than RESULT_OK disposes the activity's
 * data loader.
 */
package app.main

import app.ui.actions.Action
import android.content.Intent
import android.util.Log
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import i.a_2
import i.b_2

class PurchaseFlowCallback(val activity: MainActivity) : b_2<Any>, Action {
    override fun onActivityResult(result: Any) {
        // This cast lets field a be read below, and a result of another type throws
        // ClassCastException.
        result as a_2
        // -1 is Activity.RESULT_OK
        if (result.a != -1) {
            val dataLoader = activity.dataLoader
            // Because the reference is nulled after dispose, a later non-OK result skips disposal
            // instead of disposing again.
            if (dataLoader != null) {
                dataLoader.dispose()
                activity.dataLoader = null
            }
        }
    }

    override fun run() {
        activity.hideBanners()
        val applicationContext = activity.applicationContext
        Log.d("TAG_event", "createIntent: $applicationContext")
        val intent = Intent(applicationContext, PurchaseConfirmationActivity::class.java)
        intent.putExtra("is_onboarding_flow", false)
        activity.startActivity(intent)
    }
}
