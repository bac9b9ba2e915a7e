package salesui

import app.ui.timer.DaysChangeListener
import app.ui.timer.DaysVisibilityListener
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity

/** The renewal screen's countdown listener: the hours left pick the label beside the countdown. */
class DeleteSeriesTutorialEvent(val activity: CustomizableRenewalActivity) : DaysVisibilityListener, DaysChangeListener {

    // The renewal screen has no separate days label; the countdown draws its days itself.
    override fun onVisibilityChanged(isVisible: Boolean) {}

    // CountdownView reports the hours left through this listener.
    override fun onDaysChanged(remainingDays: Int) {
        activity.updateValueText(remainingDays)
    }
}
