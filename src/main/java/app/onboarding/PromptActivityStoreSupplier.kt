/*
 * Supplies the host activity's ViewModelStore for case 0, its default creation extras for case 1
 * and its default factory otherwise, so ViewModels resolve in activity scope; requireActivity
 * throws when the fragment is detached.
 */
package app.onboarding

class PromptActivityStoreSupplier(private val owner: ProfileNameFragment,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                return owner.requireActivity().viewModelStore
            }

            1 -> {
                return owner.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return owner.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
