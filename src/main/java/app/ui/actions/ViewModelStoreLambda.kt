/*
 * Serves as a zero-argument function that returns either the ViewModelStore or the default
 * CreationExtras of an owner held in a Lazy, with kind choosing which. Even kinds 0 to 28 return
 * viewModelStore, while odd kinds and every unlisted kind return the owner's
 * defaultViewModelCreationExtras. owner.value is read on every invoke rather than at construction,
 * so creating the function doesn't resolve the owner.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 to match the () -> Any it also implements; owner and kind stay fixed
 * for the object's life.
 */
class ViewModelStoreLambda(val owner: Lazy<*>, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Kind 12 returns the store and kind 13 the extras; the branches differ only in which of
        // the two they return.
        when (kind) {
            0 -> {
                // Throws ClassCastException when the lazy value isn't a ViewModelStoreOwner, here
                // as in every branch.
                val value = owner.value as ViewModelStoreOwner
                // Nothing is cached here: each invoke reads owner.value and the store again.
                return value.viewModelStore
            }

            1 -> {
                val value = owner.value as ViewModelStoreOwner
                // The safe cast yields null for an owner without
                // HasDefaultViewModelProviderFactory, and the elvis then supplies
                // CreationExtras.Empty instead of throwing.
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            2 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            3 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            4 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            5 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            6 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            7 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            8 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            9 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            10 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            11 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            12 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            13 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            14 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            15 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            16 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            17 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            18 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            19 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            20 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            21 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            22 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            23 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            24 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            25 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            26 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            27 -> {
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            28 -> {
                val value = owner.value as ViewModelStoreOwner
                return value.viewModelStore
            }

            else -> {
                // Reached for kind 29 and above and for negative kinds, so kind 30, though even,
                // yields extras rather than a store.
                val value = owner.value as ViewModelStoreOwner
                return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
