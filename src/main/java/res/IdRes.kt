package res

import com.galdeVik.pedro.gymWorkoutPlan.R

/** View ids the onboarding screens look up. */
object IdRes {
    @JvmField val fragmentContainer = R.id.fragmentContainer
    @JvmField val startButton = R.id.startButton
}
