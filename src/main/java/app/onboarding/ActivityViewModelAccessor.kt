package app.onboarding

// Supplies the hosting activity's view model store, creation extras or factory, chosen by mode
class ActivityViewModelAccessor(
    private val fragment: HeightInputFragment,
    private val mode: Int
) : () -> Any {
    /**
     * Every mode calls requireActivity, which throws IllegalStateException if the fragment is not
     * attached.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
