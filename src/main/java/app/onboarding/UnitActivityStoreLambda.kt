/*
 * Produces the requested object from the fragment's host activity on every call, so the result
 * always reflects the current activity. It must only be invoked while the fragment is attached.
 */
package app.onboarding

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store (0), creation extras (1) or factory (other).
 class UnitActivityStoreLambda(
    val fragment: UnitSetupFragment,
    val type: kotlin.Int,
)
    : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
