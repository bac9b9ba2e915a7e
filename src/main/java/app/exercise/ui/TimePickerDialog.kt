package app.exercise.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.core.a_2

/**
 * Asks an exercise time as minutes and seconds and hands it to onTimeSet in seconds (empty or
 * non-numeric fields count as 0). Once shown, the minutes field takes the focus if it holds a
 * positive value, else the seconds field, with the keyboard up (a_2 kind 14). A picker rebuilt by
 * the fragment manager (rotation, restore) has no caller's onTimeSet: OK then sets nothing.
 */
class TimePickerDialog(val onTimeSet: (Long) -> Unit = {}) : DialogFragment() {

    /** The dialog's two fields. */
    class Binding(val minutesInput: TextInputEditText, val secondsInput: TextInputEditText)

    lateinit var binding: Binding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        binding = Binding(
            TextInputEditText(context).apply { setHint(R.string.minutes); inputType = InputType.TYPE_CLASS_NUMBER },
            TextInputEditText(context).apply { setHint(R.string.seconds); inputType = InputType.TYPE_CLASS_NUMBER }
        )
        val row = LinearLayout(context).apply {
            addView(binding.minutesInput, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(binding.secondsInput, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        return AlertDialog.Builder(context)
            .setView(row)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val minutes = binding.minutesInput.text?.toString()?.toLongOrNull() ?: 0L
                val seconds = binding.secondsInput.text?.toString()?.toLongOrNull() ?: 0L
                onTimeSet(minutes * 60 + seconds)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        binding.minutesInput.post(a_2(this, 14))
    }
}
