/*
 * Runs as a no-argument function that sends a serie and its position to the owning adapter's
 * delete callback and then hides the soft keyboard. With num 1 it uses SerieAdapter2 and an
 * ExerciseEditBinding, hiding the keyboard from noteInput. With num 0 it calls
 * SerieAdapter.onDeleteSerie, and with any other value SerieAdapter2.deleteCallback; both of these
 * use an ExerciseDetailBinding and its inputField.
 */
package app.workout.ui4

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExerciseDetailBinding
import app.binding2.ExerciseEditBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import workout.ExpandableSerie

class KeyboardHideCallback(
    val owner: RecyclerView.Adapter<*>,
    val expandableSerie: ExpandableSerie,
    val position: Int,
    val binding: LayoutBinding,
    val num: Int
) : () -> Unit {

    override fun invoke() {
        if(num == 1) {
            (owner as SerieAdapter2).deleteCallback.invoke(expandableSerie.serie, position)
            // The binding's class must match num; otherwise this cast throws ClassCastException
            // after the delete callback has already run.
            binding as ExerciseEditBinding
            val inputMethodManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.noteInput.windowToken, 0)
        } else {
            if (num == 0) {
                (owner as SerieAdapter).onDeleteSerie.invoke(
                    expandableSerie.serie,
                    position
                )
            } else {
                (owner as SerieAdapter2).deleteCallback.invoke(
                    expandableSerie.serie,
                    position
                )
            }
            binding as ExerciseDetailBinding
            val inputMethodManager =
                binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
        }
    }
}
