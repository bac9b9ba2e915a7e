package app.actions

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/** A screen action without arguments (a dialog's confirm, a card's open), also usable as a CTA button's listener. */
interface ActionListener : CompCtaButtonDefault.CtaClickListener {
    fun onAction()

    override fun onCtaClick() = onAction()
}
