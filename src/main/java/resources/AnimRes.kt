package resources

import com.galdeVik.pedro.gymWorkoutPlan.R

/** Screen transitions of the onboarding screens: the open pair on the way in, the close pair on closing. */
object AnimRes {
    @JvmField val transitionEnter = R.anim.open_enter
    @JvmField val transitionExit = R.anim.open_exit
    @JvmField val closeEnter = R.anim.close_enter
    @JvmField val closeExit = R.anim.close_exit
}
