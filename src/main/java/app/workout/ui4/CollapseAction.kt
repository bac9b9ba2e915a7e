/*
 * As a no-argument function, it reports the item's serie and position to owner.onEditSerie, then
 * clears focus from the holder's name and note fields and hides the soft keyboard using the
 * binding's note field token.
 */
package app.workout.ui4

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.binding2.ExerciseEditBinding
import workout.ExpandableSerie

class CollapseAction(
    val binding: ExerciseEditBinding,
    val owner: SerieAdapter,
    val serie: SerieViewHolder3,
    val item: ExpandableSerie,
    val position: Int,
) : Function0<Unit> {
    override fun invoke() {
        owner.onEditSerie.invoke(item.serie, position)
        serie.binding.nameInput.clearFocus()
        serie.binding.noteInput.clearFocus()
        val inputMethodManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.noteInput.windowToken, 0)
    }
}
