package app.ixvovik.handlers

import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(val owner: PhotoPickerSheet, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Every kind reads from the host activity, so the view model is scoped to the activity and not
     * to the sheet.
     */
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
