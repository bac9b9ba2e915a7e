/*
 * Handles a click on a serie shown with the edit layout. Depending on the mode fixed at
 * construction, it either opens a confirmation dialog whose result goes to a KeyboardHideCallback,
 * or clears focus from both inputs and collapses the serie.
 */
package app.workout.ui4

import android.view.View
import androidx.core.os.bundleOf
import app.binding2.ExerciseEditBinding
import app.ui.dialogs.ConfirmDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import workout.ExpandableSerie

/**
 * Mode 0 shows the dialog and any other value collapses. The two secondary constructors differ
 * only in whether owner or item comes first.
 */
class DeleteSerieClickListener(val mode: Int, val binding: ExerciseEditBinding, val owner: SerieAdapter2, val item: ExpandableSerie, val position: Int) : View.OnClickListener {

    // Asks for confirmation before deleting the serie
    constructor(binding: ExerciseEditBinding, owner: SerieAdapter2, item: ExpandableSerie, position: Int) : this(0, binding, owner, item, position)

    // Collapses the serie
    constructor(binding: ExerciseEditBinding, item: ExpandableSerie, owner: SerieAdapter2, position: Int) : this(1, binding, owner, item, position)

    override fun onClick(v: View?) {
        when(mode) {
                0 -> {
                    val context = binding.root.context
                    ConfirmDialogFragment().apply {

                        arguments = bundleOf("title" to context.getString(R.string.delete_exercise),
                                              "description" to context.getString(R.string.remove_exercise_alert))
                        // The button labels are added to the bundle that bundleOf built just
                        // above, so the dialog gets all four keys from its arguments.
                        with(arguments) {
                            this?.putString("positiveButtonText", context.getString(R.string.delete_exercise_ok))
                            this?.putString("negativeButtonText", context.getString(R.string.delete_exercise_ko))
                        }
                        this.callback = KeyboardHideCallback(owner, item, position, binding, 1)
                    }.show(owner.fragmentManager, "DELETE_DIALOG")
                }
                else -> {
                    binding.noteInput.clearFocus()
                    binding.nameInput.clearFocus()
                    item.isExpanded = false
                    owner.notifyItemChanged(position)
                }
        }
    }
}
