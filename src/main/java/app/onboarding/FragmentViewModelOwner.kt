/*
 * Returns the host activity's view-model store for kind 0, its default creation extras for 1, and
 * its default provider factory for any other kind; requireActivity throws when the fragment is not
 * attached.
 */
package app.onboarding

class FragmentViewModelOwner(
    val fragment: BirthDateFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
