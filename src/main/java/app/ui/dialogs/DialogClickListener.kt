package app.ui.dialogs

import android.view.View
import android.widget.Toast
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textfield.TextInputEditText

class DialogClickListener(val dialog: InputDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 dismisses at once; any other action first shows a toast if the input is empty
        // or not a whole number, then dismisses either way.
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                if ((dialog.binding!!.input as TextInputEditText).text.toString().toIntOrNull() == null) {
                    Toast.makeText(
                        dialog.context,
                        dialog.getString(R.string.enterValidNumber),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The parsed value is not used
                    (dialog.binding!!.input as TextInputEditText).text.toString().toInt()
                }
                dialog.dismiss()
            }
        }
    }
}
