/*
 * Returns, on each call, the host activity's view model store (branch 0), creation extras (branch
 * 1) or provider factory (any other branch).
 */
package app.exercise.tabs

class ActivityViewModelSource(
    val fragment: MyBodyFragment,
    val branch: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
