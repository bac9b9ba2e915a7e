/*
 * Gives PhotoPickerSheet's host activity ViewModel store (kind 0), creation extras (kind 1) or
 * default factory (any other kind) as a lazy producer.
 */
package app.ixvovik.handlers

import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider<T>(val owner: PhotoPickerSheet, val kind: Int) : Lambda<T>(0), Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    } as T
}
