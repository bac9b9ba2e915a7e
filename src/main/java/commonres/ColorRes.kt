package commonres

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The call-to-action button's default colours: white label on the primary blue. */
object ColorRes {
    @JvmField val ctaText: Int = R.color.white
    @JvmField val ctaBackground: Int = R.color.bluePrimary
}
