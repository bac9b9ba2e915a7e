/*
 * Returns, on each call, the host activity's view-model store, default creation extras or default
 * view-model factory, chosen by branch; any branch other than 0 or 1 yields the factory.
 */
package app.lifetime

import kotlin.jvm.internal.Lambda

class FragmentViewModelLambda(private val fr: AnnualPlanFragment, private val branch: Int) :
    Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        return when(branch) {
            0 -> fr.requireActivity().viewModelStore
            1 -> fr.requireActivity().defaultViewModelCreationExtras
            else -> fr.requireActivity().defaultViewModelProviderFactory
        }
    }
}
