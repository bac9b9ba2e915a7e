/*
 * Click handler for RemoveExerciseDialogFragment. Type 0 only dismisses; any other type first
 * reports the checkbox state to listener.
 */
package app.chronometer.ui

import android.view.View

class DialogClickListener(
    private val fragment: RemoveExerciseDialogFragment,
    private val buttonType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonType) {
            0 -> fragment.dismiss()

            else -> {
                fragment.listener?.onValueChanged(fragment.binding!!.checkBox.isChecked)
                fragment.dismiss()
            }
        }
    }
}
