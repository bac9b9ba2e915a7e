package app.lanvonia

/**
 * Supplies the hosting activity's view model store, creation extras or factory, chosen by [position].
 */
class ActivityViewModelSupplier2(
    val fragment: WeightFragment,
    val position: Int
) : () -> Any {
    override fun invoke(): Any {
        // requireActivity throws IllegalStateException when the fragment is not attached. Any
        // position other than 0 or 1 returns the factory.
        return when (position) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
