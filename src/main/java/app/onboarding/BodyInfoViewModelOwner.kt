/*
 * Returns, for each kind, one of the host activity's view-model parts: 0 gives its store, 1 its
 * default creation extras, and any other value its default provider factory.
 */
package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment

class BodyInfoViewModelOwner(
    val fragment: BodyInfoFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
