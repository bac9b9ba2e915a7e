/*
 * Reacts to values observed from the equipment picker by index. Index 0 takes a checkbox state and
 * replaces the adapter's items with its equipment list. Any other index takes an event: Dismiss
 * closes the dialog, and ShowError shows a short toast. Any other event throws
 * NoWhenBranchMatchedException.
 */
package app.equipment

import android.widget.Toast
import com.galdeVik.pedro.gymWorkoutPlan.R
import workout.freestyle.ui.EquipmentEvent
import workout.freestyle.ui.EquipmentEvents
import workout.freestyle.ui.StateCheckBoxLiveData
import java.util.ArrayList

class EquipmentEventHandler(
    val dialog: EquipmentPickerDialog,
    val index: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                val list = (value as StateCheckBoxLiveData).equipmentList
                val adapter = dialog.adapter
                val capturedList = list
                // The adapter's own list is cleared and refilled in place, so it must be an
                // ArrayList, or the cast fails.
                val rawList = adapter.items as ArrayList<Any>
                rawList.clear()
                rawList.addAll(capturedList)
                adapter.notifyChanged()
                return
            }
            else -> {
                val event = value as EquipmentEvent
                if (event == EquipmentEvents.Dismiss) {
                    // selectionMode is already true by the time dismissal runs.
                    dialog.selectionMode = true
                    dialog.dismiss()
                } else if (event == EquipmentEvents.ShowError) {
                    val ctx = dialog.requireContext()
                    val text = dialog.getString(R.string.ff_no_selectable_item_higlighted)
                    val toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    throw kotlin.NoWhenBranchMatchedException()
                }
            }
        }
    }
}
