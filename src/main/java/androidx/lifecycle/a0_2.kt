package androidx.lifecycle

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/** Lifecycle helpers the code calls under this name. */
object a0_2 {
    /** The coroutine scope of a fragment's lifecycle. */
    @JvmStatic
    fun g(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope

    /** The coroutine scope of a view model, cancelled when it is cleared. */
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The view-model store of an owner. */
    @JvmStatic
    fun h(owner: ViewModelStoreOwner): ViewModelStore = owner.viewModelStore
}
