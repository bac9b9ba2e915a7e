package app.ui.actions

import android.view.View
import app.ui.timer.DaysChangeListener
import app.ui.timer.DaysVisibilityListener
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity

class PromotionViewCallbacks(val activity: CustomizablePromotionActivity) : DaysVisibilityListener, DaysChangeListener {

    /**
     * Hides the days countdown when it is not visible. GONE frees its layout space instead of
     * leaving a blank gap.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        val tvCountdown = activity.binding.textViewDays
        tvCountdown.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Formatting of the label is delegated to the activity. CountdownView calls this when the
     * hour changes and passes the hours, so the days are read from the view.
     */
    override fun onDaysChanged(remainingDays: Int) {
        activity.updateDaysLabel(activity.binding.sectionC.day)
    }
}
