package app.lifetime

/**
 * A failed plan lookup of the annual plan sheet's loading chain (SubsFragmentCallback): the chain
 * goes on as if the lookup found nothing. Kind 1 is the promotion PRIMARY lookup, 2 the SECONDARY.
 */
class ActivitiesFragment(private val fragment: AnnualPlanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> SubsFragmentCallback(fragment, 3).invoke(null)
            else -> SubsFragmentCallback(fragment, 4).invoke(null)
        }
    }
}
