/*
 * Runs one of three MainActivity actions, picked by the action code given at construction: 0 opens
 * the renewal promotion, 1 completes an app update, and any other value passes j a copy of the
 * promotion state with isVisible set to true.
 */
package app.main

import android.view.View
import androidx.lifecycle.H_2
import com.google.android.play.core.appupdate.AppUpdateManager
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import promotion.PromotionState

class MainActivityClickListener(val activity: MainActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> activity.openRenewalPromotion(activity.floatingPromotion)
            1 -> {
                // Completes a downloaded update through the served Play Core update manager held by the helper.
                (activity.dataLoader!!.listeners as AppUpdateManager).completeUpdate()
            }
            else -> {
                val liveData = activity.dataLoader!!.extra as H_2<PromotionState>
                // A null from d() falls back to a default PromotionState, so the visible copy is
                // still built.
                val state = liveData.d() ?: PromotionState()
                liveData.j(state.copy(isVisible = true))
            }
        }
    }
}
