package factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The factory producer of a fragment's view-model lazy: the owner's default factory when it has
 * one, otherwise the fragment's own (kind is the lazy's number).
 */
class FactoryProducer(val kind: Int, val fragment: Fragment, val owner: Lazy<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
