/*
 * Sets the same drawable on one of the dialog's two side images when a popup closes: action 0
 * picks the right image, and any other value picks the left.
 */
package app.editexercise

import android.widget.PopupWindow

class PopupDismissListener2(val fragment: app.editexercise.EditWorkoutExerciseDialog, val action: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (action) {
            0 -> {
                fragment.binding.imageRight.setImageResource(2131231205)
            }
            else -> {
                fragment.binding.imageLeft.setImageResource(2131231205)
            }
        }
    }

}
