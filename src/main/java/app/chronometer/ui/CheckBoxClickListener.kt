/*
 * Handles the confirm and cancel buttons of CheckBoxDialogFragment. Type 0 passes the checkbox
 * state to onSoundChanged, and any other type passes it to onContinuousChanged; both then dismiss
 * the dialog.
 */
package app.chronometer.ui

import android.content.DialogInterface

class CheckBoxClickListener(
    private val fragment: CheckBoxDialogFragment,
    private val buttonType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (buttonType) {
            0 -> { // Positive
                with(fragment) {
                    // binding is filled in onCreateDialog, before any button can be pressed; with
                    // no listener set, the click only dismisses.
                    listener?.onSoundChanged(binding.checkBox.isChecked)
                    dismiss()
                }
            }
            else -> { // Negative
                with(fragment) {
                    listener?.onContinuousChanged(binding.checkBox.isChecked)
                    dismiss()
                }
            }
        }
    }
}
