package app.workout.ui4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding2.ExerciseEditBinding
import workout.ExpandableSerie

/**
 * Toggles an edit row (SerieClickListener's toggle for the edit layout): a collapsed row takes
 * the keyboard on its note input, the row open before is collapsed and the owner told which row
 * opened; an expanded row drops focus and the keyboard and collapses.
 */
class EditSerieClickListener(
    val item: ExpandableSerie,
    val binding: ExerciseEditBinding,
    val owner: SerieAdapter2,
    val position: Int,
    val holder: SerieViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val inputMethodManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!item.isExpanded) {
            binding.noteInput.isFocusableInTouchMode = true
            binding.noteInput.requestFocus()
            inputMethodManager.showSoftInput(binding.noteInput, InputMethodManager.SHOW_IMPLICIT)
            owner.items.find { it.isExpanded }?.let { old ->
                old.isExpanded = false
                owner.notifyItemChanged(owner.items.indexOf(old))
            }
            owner.items[position].isExpanded = true
            owner.notifyItemChanged(position)
            owner.clickToEdit(position)
        } else {
            item.isExpanded = false
            binding.noteInput.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(binding.noteInput.windowToken, 0)
            owner.notifyItemChanged(position)
        }
    }
}
