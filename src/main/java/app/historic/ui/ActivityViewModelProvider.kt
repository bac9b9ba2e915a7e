/*
 * Supply view model store, creation extras and factory lazily from the host activity, so view
 * models resolved through them are shared across the activity; invoking any lambda before
 * attachment throws.
 */
package app.historic.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

internal val HistoricFragment.defaultViewModelStore: () -> ViewModelStore
    get() = { requireActivity().viewModelStore }
internal val HistoricFragment.defaultViewModelCreationExtras: () -> CreationExtras
    get() = { requireActivity().defaultViewModelCreationExtras }
internal val HistoricFragment.defaultFactory: () -> ViewModelProvider.Factory
    get() = { requireActivity().defaultViewModelProviderFactory }
