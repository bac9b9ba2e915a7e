package commonres

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The call-to-action button's styleable and the indices of its attributes in it. */
object AttrIds {
    @JvmField val compCtaButton: IntArray = R.styleable.CompCtaButtonDefault
    @JvmField val compCtaButtonText: Int = R.styleable.CompCtaButtonDefault_ctaButtonText
    @JvmField val compCtaButtonTextColor: Int = R.styleable.CompCtaButtonDefault_ctaButtonTextColor
    @JvmField val compCtaButtonBackgroundColor: Int = R.styleable.CompCtaButtonDefault_ctaButtonBackgroundColor
}
