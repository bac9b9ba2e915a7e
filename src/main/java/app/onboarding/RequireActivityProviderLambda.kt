/*
 * When invoked, returns the hosting activity's view-model store for type 0, its default creation
 * extras for type 1, or its default factory for any other type.
 */
package app.onboarding

class RequireActivityProviderLambda(
    private val fragment: app.onboarding.ProfileFragment,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
