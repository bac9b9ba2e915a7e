/*
 * Turns the Done action on a serie's input into a WorkoutExerciseSerie and passes it, with the row
 * position, to the adapter's editCallback. The mode picks which binding the view is cast to.
 * TYPE_DEFAULT means the edit layout with two numeric inputs, and anything else means the detail
 * layout with one. In both cases commas become dots, and empty, blank or lone-dot text counts as
 * 0. The field also stops being focusable and the keyboard is hidden before the callback runs.
 */
package app.workout.ui4

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding2.ExerciseDetailBinding
import app.binding2.ExerciseEditBinding
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

class SerieEditorActionListener(val binding: ViewBinding, val owner: SerieAdapter2, val position: Int, val mode: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks the Done action as handled; any other action returns false so the
        // TextView applies its default handling.
        return when (this.mode) {
            SerieViewHolder.TYPE_DEFAULT -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // This cast holds only when the mode matches the kind of binding passed in.
                    val b = binding as ExerciseEditBinding
                    // For example, "2,5" becomes "2.5" and later 2.5f. A null text leaves score
                    // null, which maps to 0 below.
                    val score = b.nameInput.text?.toString()?.let {
                        if (it.contains(",")) {
                            it.replace(",", ".")
                        } else {
                            it
                        }
                    }
                    b.nameInput.isFocusableInTouchMode = false
                    (b.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(b.noteInput.windowToken, 0)
                    // The first value is parsed from noteInput, and the second is the score read
                    // from nameInput.
                    val se = WorkoutExerciseSerie(
                        when {
                            (b.noteInput.text?.length == 0) -> {
                                0f
                            }
                            b.noteInput.text?.isBlank() == true -> {
                                0f
                            }
                            // A lone comma or dot becomes "." here, which would not parse as a
                            // float, so it is taken as 0.
                            b.noteInput.text.toString().replace(",", ".") == "." -> {
                                0f
                            }
                            else -> {
                                b.noteInput.text.toString().replace(",", ".").toFloat()
                            }
                        },
                        when {
                            score.isNullOrBlank() -> 0f
                            score == "." -> 0f
                            else -> score.toFloat()
                        }
                    )
                    this.owner.editCallback(se, position)
                    true
                } else {
                    false
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val b = binding as ExerciseDetailBinding
                    // The also block runs even when the text is null. In that case score is null
                    // and the serie gets 0.
                    b.inputField.text?.toString()?.let {
                        if (it.contains(",")) {
                            it.replace(",", ".")
                        } else {
                            it
                        }
                    }.also { score ->
                        b.inputField.isFocusableInTouchMode = false
                        b.inputField.clearFocus()
                        (b.rootLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(b.inputField.windowToken, 0)
                        val se = WorkoutExerciseSerie(
                                when {
                                    score.isNullOrBlank() -> 0f
                                    score == "." -> 0f
                                    else -> score.toFloat()
                                }
                        )
                        this.owner.editCallback(se, position)
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
}
