package app.onboarding

import kotlin.jvm.internal.Lambda

// Supplies the host activity's view model store, creation extras or factory
class DaysOwnerLambda(
    val fragment: WorkoutDaysFragment,
    val index: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Index 0 gives the store, 1 the creation extras, and any other index the factory.
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> this.fragment.requireActivity().viewModelStore
            1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            else -> this.fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
