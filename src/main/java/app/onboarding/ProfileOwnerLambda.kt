package app.onboarding

import androidx.fragment.app.Fragment

/**
 * The producers of ProfileNameFragment's activity-scoped view model (the onboarding steps share
 * one): kind 0 the activity's ViewModelStore, 1 its default CreationExtras, 2 its default factory.
 */
class ProfileOwnerLambda<T>(val fragment: Fragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    } as T
}
