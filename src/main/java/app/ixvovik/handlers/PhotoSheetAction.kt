/*
 * Serves PhotoPickerSheet in two ways, chosen by kind: kind 0 builds its PhotoAdapter from
 * selectedPhoto, and any other kind acts as the save button.
 */
package app.ixvovik.handlers

import app.gallery.PhotoAdapter
import app.task.DispatchingFunction
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

class PhotoSheetAction(val owner: PhotoPickerSheet, val kind: Int) : Function0<Any>, CompCtaButtonDefault.CtaClickListener {

    override fun onCtaClick() {
        invoke()
    }

    override fun invoke(): Any = when (kind) {
        0 -> PhotoAdapter(owner.selectedPhoto, DispatchingFunction(owner, 18))
        else -> {
            val adapter = owner.adapterLazy.value as PhotoAdapter
            adapter.getSelectedItem()?.let { owner.onSave.invoke(it) }
            // Set before dismiss() so the sheet's onDismiss skips its own callback.
            owner.saveRequested = true
            owner.dismiss()
            Unit
        }
    }
}
