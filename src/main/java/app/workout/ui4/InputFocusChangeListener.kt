package app.workout.ui4

import android.view.View
import androidx.core.content.ContextCompat
import app.binding2.ExerciseEditBinding

/**
 * The edit row's focus lines: kind 0 (note input) recolours spacerView, any other (name input)
 * dividerView, with the focused and the plain colour of SerieColorFocusListener.
 */
class InputFocusChangeListener(val binding: ExerciseEditBinding, val holder: SerieViewHolder3, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val line = if (kind == 0) binding.spacerView else binding.dividerView
        line.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, if (hasFocus) 2131100961 else 2131099936))
    }
}
