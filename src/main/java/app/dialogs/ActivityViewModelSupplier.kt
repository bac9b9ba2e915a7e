/*
 * Returns, by kind, the host activity's view model store (0), default creation extras (1) or
 * default view model provider factory (any other kind).
 */
package app.dialogs

import kotlin.jvm.internal.Lambda

class ActivityViewModelSupplier(val fragment: ActivityComponent2, val kind: Int) : Lambda<Any>(0),
        () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
