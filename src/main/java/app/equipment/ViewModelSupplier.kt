/*
 * Supplies, on each call, one value from the dialog's host activity: kind 0 gives its
 * ViewModelStore, 1 its default creation extras, and any other kind its default factory.
 */
package app.equipment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelSupplier(
    val owner: EquipmentPickerDialog,
    val kind: Int
    ) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
