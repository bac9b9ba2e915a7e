package res

import com.galdeVik.pedro.gymWorkoutPlan.R

/** Layouts set directly with setContentView. */
object LayoutRes {
    @JvmField val activityLetsStart = R.layout.activity_lets_start
    @JvmField val changePremiumStatus = R.layout.layout_change_premium_status
}
