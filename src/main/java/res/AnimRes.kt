package res

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The onboarding screens' slide animations: forward slides in from the right, backward from the left. */
object AnimRes {
    @JvmField val enterForward = R.anim.slide_in_right
    @JvmField val exitForward = R.anim.slide_out_left
    @JvmField val enterBackward = R.anim.slide_in_left
    @JvmField val exitBackward = R.anim.slide_out_right
}
