/*
 * Handles the number picker dialog's buttons. Type 0 sends the integer and fraction wheel values
 * to onValueSelected, and any other type dismisses the dialog.
 */
package app.pickers

import android.content.DialogInterface
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker

internal class DialogButtonListener(
	private val owner: NumberPickerDialog,
	private val type: Int
) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		when (type) {
			0 -> {
				// onValueSelected is lateinit, so pressing OK before the owner assigns it throws
				// UninitializedPropertyAccessException.
				val f = owner.onValueSelected
				val inth = owner.binding.picker.integerPicker.value
				f(inth, owner.binding.picker.fractionPicker.value)
			}

			else -> {
				owner.dismiss() // Fecha o diálogo
			}
		}
	}
}
