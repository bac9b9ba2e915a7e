/*
 * Supplies the host activity's view-model store, default creation extras or default factory,
 * chosen by position 0, 1 or any other value.
 */
package ui.statistics

class ViewModelSupplier(
    private val fragment: StatisticsFragment,
    private val position: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (position) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
