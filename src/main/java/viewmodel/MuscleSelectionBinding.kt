/*
 * Wraps a ViewModelProvider built from one store, factory and set of creation extras, and hands
 * out keyed view models of a Kotlin class through it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A view-model provider (ViewModelProvider under the name the create-exercise sheet uses). */
class MuscleSelectionBinding(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    /**
     * The key picks the instance: the same key and class give back the store's existing view
     * model, and a new key has the factory create one.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T = provider.get(key, modelClass.java)
}
