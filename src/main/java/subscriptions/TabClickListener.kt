package subscriptions

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity

/** A testimonial tab tap on the plans screen (kind 0): stops the automatic page turning. */
class TabClickListener(val activity: SubsPlansActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.stopAutoScroll()
    }
}
