/*
 * Returns, by kind, the host activity's ViewModelStore, its default creation extras or its default
 * factory; requireActivity throws if the fragment is detached.
 */
package app.bmi2

class ViewModelProviderLambda(
        private val target : MyBodyEditFragment, 
        private val kind : Int
    ) : Function0<Any> {
    override fun invoke() : Any = when(kind) {
       0 ->  target.requireActivity().viewModelStore
       1 -> target.requireActivity().defaultViewModelCreationExtras
        else -> target.requireActivity().defaultViewModelProviderFactory
    }
}
