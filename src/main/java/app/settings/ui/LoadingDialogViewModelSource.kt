/*
 * Produces activity-scoped view model inputs for LoadingDialogFragment: type 0 gives the host
 * activity's view model store, 1 its default creation extras, and any other type its default
 * factory. requireActivity throws if the fragment is not attached when this is invoked.
 */
package app.settings.ui

import kotlin.jvm.internal.Lambda

class LoadingDialogViewModelSource(fragment: LoadingDialogFragment, type: Int) : Lambda<Any?>(0),
    Function0<Any?> {
    val fragment: LoadingDialogFragment
    val type: Int

    init {
        this.fragment = fragment
        this.type = type
    }

    override fun invoke(): Any? {
        return when (this.type) {
            0 ->
                this.fragment.requireActivity().viewModelStore
            1 ->
                this.fragment.requireActivity().defaultViewModelCreationExtras
            else ->
                this.fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
