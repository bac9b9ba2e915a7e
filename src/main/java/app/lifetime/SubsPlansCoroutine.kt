package app.lifetime

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity

/**
 * A failed lookup of the plans screen's loading chain (SubsPlansCallback): the chain goes on as if
 * the lookup found nothing. Kind 0 to 2 are the PRIMARY, SECONDARY and TERTIARY plan lookups, 3
 * and 4 the lifetime product's.
 */
class SubsPlansCoroutine(private val activity: SubsPlansActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> SubsPlansCallback(activity, 2).invoke(null)
            1 -> SubsPlansCallback(activity, 3).invoke(null)
            2 -> SubsPlansCallback(activity, 4).invoke(null)
            else -> activity.showNextStep()
        }
    }
}
