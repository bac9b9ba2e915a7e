/*
 * Supplies, according to kind, the host activity's ViewModelStore (0), its default creation extras
 * (1) or its default factory (any other value). These are the parts of an activity-scoped
 * ViewModel lookup. requireActivity throws while the fragment is detached.
 */
package app.onboarding

class ViewModelOwnerLambda(
    val fragment: MuscleSelectionFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = fragment.requireActivity()
                activity.viewModelStore
            }

            1 -> {
                val activity = fragment.requireActivity()
                activity.defaultViewModelCreationExtras
            }

            else -> {
                val activity = fragment.requireActivity()
                activity.defaultViewModelProviderFactory
            }
        }
    }
}
