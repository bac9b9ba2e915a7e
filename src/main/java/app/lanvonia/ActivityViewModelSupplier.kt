/*
 * Returns, by the mode fixed at construction, the host activity's ViewModel store (0), default
 * creation extras (1) or default factory (any other value).
 */
package app.lanvonia

class ActivityViewModelSupplier(val fragment: BodyHistoryFragment,
                                val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when(mode){
            0->{
                fragment.requireActivity().viewModelStore
            }
            1->{
                fragment.requireActivity().defaultViewModelCreationExtras
            } else->{
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
