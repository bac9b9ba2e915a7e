/*
 * Handles both buttons of the pending-workout dialog. Every click stores the negation of the
 * dialog's checkbox under showDialogPendingWorkout in the PendingWorkout preferences, so a checked
 * box stores false. Mode 0 then only dismisses.
 */
package app.chronometer.ui

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.checkbox.MaterialCheckBox

class DialogButtonListener(
    private val dialog: PendingWorkoutDialog,
    private val mode: Int = 0
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                this.dialog.context?.getSharedPreferences("PendingWorkout", Context.MODE_PRIVATE)?.edit()?.putBoolean("showDialogPendingWorkout", !(this.dialog.binding.secondary as MaterialCheckBox).isChecked)?.apply()
                this.dialog.dismiss()
            }
            else -> {
                this.dialog.context?.getSharedPreferences("PendingWorkout", Context.MODE_PRIVATE)?.edit()?.putBoolean("showDialogPendingWorkout", !(this.dialog.binding.secondary as MaterialCheckBox).isChecked)?.apply()
                // Any mode other than 0 runs the caller's onConfirm before closing.
                this.dialog.onConfirm?.invoke()
                this.dialog.dismiss()
            }
        }
    }
}
