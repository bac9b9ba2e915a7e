/*
 * Handles two clicks on an expanded serie row of the exercise edit screen, picked by a type code
 * that the two public constructors fix. The delete path only opens a confirmation dialog and hands
 * the follow-up to a CollapseAction built from the same fields. The save path reads both text
 * inputs and closes the keyboard. It then builds a WorkoutExerciseSerie that keeps the current
 * entry's extra-serie flag and difficulty level, passes it to adapter.onEditSerie, and finally
 * asks the adapter to rebind the row with the "PAYLOAD_FIRST_INSERT" payload.
 */
package app.workout.ui4

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.binding2.ExerciseEditBinding
import app.callbacks2.ServiceLocator
import app.ui.dialogs.ConfirmDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import workout.ExpandableSerie

class SerieClickListener2 private constructor(
    // 0 asks to confirm the deletion, any other value saves the edited serie
    private val type: Int,
    private val binding: ExerciseEditBinding,
    private val adapter: SerieAdapter,
    private val holder: SerieViewHolder3,
    private val item: ExpandableSerie,
    private val position: Int,
) : View.OnClickListener {
    /**
     * Both public constructors take the same arguments and differ only in their order; holder
     * before item selects the save path (type 1).
     */
    constructor(
        binding: ExerciseEditBinding,
        adapter: SerieAdapter,
        holder: SerieViewHolder3,
        item: ExpandableSerie,
        position: Int,
    ) : this(
        1,
        binding,
        adapter,
        holder,
        item,
        position
    )

    /**
     * Holder as the last argument selects the confirmation path (type 0).
     */
    constructor(
        binding: ExerciseEditBinding,
        adapter: SerieAdapter,
        item: ExpandableSerie,
        position: Int,
        holder: SerieViewHolder3,
    ) : this(
        0,
        binding,
        adapter,
        holder,
        item,
        position
    )

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val root = this.binding.root
                // The title, the description and both button labels are string resources resolved
                // through the context of the binding root.
                val title = root.context.getString(2132017458)
                val description = root.context.getString(2132017470)
                val positiveButtonText = root.context.getString(2132017529)
                val negativeButtonText = root.context.getString(2132018183)
                val fragmentManager = this.adapter.fragmentManager
                // The dialog's callback is a CollapseAction over the same binding, adapter,
                // holder, item and position, so whatever follows the confirmation works on this
                // row.
                val allowClickListener =
                    CollapseAction(this.binding, this.adapter, this.holder, this.item, this.position)
                val confirmDialogFragment = ConfirmDialogFragment()
                val arguments = bundleOf(
                    "title" to title,
                    "description" to description
                )
                arguments.putString("positiveButtonText", positiveButtonText)
                arguments.putString("negativeButtonText", negativeButtonText)
                confirmDialogFragment.setArguments(arguments)
                confirmDialogFragment.callback = allowClickListener
                // The texts reach the dialog only through its argument bundle, and the callback is
                // assigned before show; the dialog is shown under the tag "DELETE_DIALOG".
                confirmDialogFragment.show(fragmentManager, "DELETE_DIALOG")
            }
            else -> {
                val noteInput = this.binding.noteInput
                val noteInputText = noteInput.text
                val noteInputTextString = (noteInputText?.toString()?.let { it } ?: "")
                val valueNotes = noteInputTextString.trim()
                val nameInput = this.binding.nameInput
                val nameInputText1 = nameInput.text
                val nameInputTextString1 = (nameInputText1?.toString()?.let { it } ?: "")
                val weightString = nameInputTextString1.trim()
                // Both inputs are parsed the same way: null text becomes an empty string, the text
                // is trimmed and commas become dots, so "12,5" gives 12.5f; anything that still is
                // not a float, empty input included, gives 0.0f.
                val valueWeight =
                    weightString.replace(',', '.').toFloatOrNull() ?: 0.0f
                // The value parsed from noteInput becomes the first WorkoutExerciseSerie argument,
                // and the one from nameInput becomes the second.
                val valueNotes1 = valueNotes.replace(',', '.').toFloatOrNull() ?: 0.0f
                // Editing ends here: nameInput stops taking touch focus, both inputs drop focus,
                // and the soft keyboard is hidden from noteInput's window.
                nameInput.isFocusableInTouchMode = false
                noteInput.clearFocus()
                nameInput.clearFocus()
                val serviceLocator =
                    ServiceLocator.getService(
                        this.binding.root,
                        "input_method",
                        "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
                    ) as InputMethodManager?
                serviceLocator!!.hideSoftInputFromWindow(noteInput.windowToken, 0)
                val series = this.adapter.series
                // The extra-serie flag and the difficulty level are read from the entry at the
                // holder's current adapter position, so the edit carries them over unchanged.
                val isExtraSerie =
                    series[this.holder.adapterPosition].serie.isExtraSerie
                val adapterPosition = this.adapter.series[this.holder.adapterPosition]
                val workoutExerciseSerie = WorkoutExerciseSerie(
                    valueNotes1,
                    valueWeight,
                    isExtraSerie,
                    adapterPosition.serie.difficultyLevel
                )
                // The item is marked collapsed before the adapter is told of the edit and before
                // the row is rebound.
                this.item.isExpanded = false
                this.adapter.onEditSerie(workoutExerciseSerie, this.position)
                // The first-data suggestion is hidden, and isStatusToAskFirstInsert cleared, only
                // when both parsed values are above zero and that suggestion is visible
                // (visibility 0 is View.VISIBLE); for example, weight 40 with a value of 0 skips
                // it. Every branch ends with the same "PAYLOAD_FIRST_INSERT" rebind.
                if (valueWeight > 0.0f && valueNotes1 > 0.0f) {
                    val suggestionThree = this.binding.smartSuggestionFirstData
                    val visibility = suggestionThree.visibility
                    if (visibility == 0) {
                        // The visibility is read from this.binding but changed through the
                        // holder's binding.
                        this.holder.binding.smartSuggestionFirstData.visibility = View.GONE
                        this.item.isStatusToAskFirstInsert = false
                        this.adapter.notifyItemChanged(this.position, "PAYLOAD_FIRST_INSERT")
                    } else {
                        this.adapter.notifyItemChanged(this.position, "PAYLOAD_FIRST_INSERT")
                    }
                } else {
                    this.adapter.notifyItemChanged(this.position, "PAYLOAD_FIRST_INSERT")
                }
            }
        }
    }
}
