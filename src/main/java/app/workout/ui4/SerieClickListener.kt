/*
 * Handles clicks on a serie shown with the detail layout, in one of three modes set by the
 * constructor used. Mode 0 toggles expansion. Expanding focuses the input, shows the keyboard and
 * collapses any other expanded serie, so at most one stays open. It then marks this position
 * expanded and asks the adapter to start editing it. Collapsing clears focus and hides the
 * keyboard. Mode 1 asks for confirmation through a dialog, and mode 2 just collapses.
 */
package app.workout.ui4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.binding2.ExerciseDetailBinding
import app.ui.dialogs.ConfirmDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import workout.ExpandableSerie

/**
 * The three secondary constructors share the same parameter types and differ only in their order,
 * so swapping two arguments picks a different mode.
 */
class SerieClickListener(val mode: Int, val binding: ExerciseDetailBinding, val owner: SerieAdapter2, val item: ExpandableSerie, val position: Int) : View.OnClickListener {

    // Asks for confirmation before deleting the serie
    constructor(view: ExerciseDetailBinding, owner: SerieAdapter2, item: ExpandableSerie, position: Int) : this(1, view, owner, item, position)

    // Collapses the serie
    constructor(view: ExerciseDetailBinding, item: ExpandableSerie, owner: SerieAdapter2, position: Int) : this(2, view, owner, item, position)

    // Toggles the serie between expanded and collapsed
    constructor(item: ExpandableSerie, view: ExerciseDetailBinding, owner: SerieAdapter2, position: Int) : this(0, view, owner, item, position)

    override fun onClick(v: View?) {
        when(mode) {
                0 -> {
                    // Whether to expand or collapse is decided from the captured item, while the
                    // expansion below is set on owner.items[position].
                    if (! item.isExpanded) {
                        binding.apply {
                                         inputField.isFocusableInTouchMode = true
                                         inputField.requestFocus()

                                         (rootLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)

                                         // Collapse the item that is currently expanded, if any.
                                         val old = owner.items.find { it.isExpanded }
                                         // For example, tapping row 3 while row 1 is open redraws
                                         // row 1 collapsed and then row 3 expanded. The old row's
                                         // index comes from indexOf, so it has to still be in
                                         // owner.items.
                                         if (old != null) {
                                             with(old) {
                                                 isExpanded = false
                                                 owner.notifyItemChanged(owner.items.indexOf(this))
                                             }
                                         }
                                     }
                        owner.run {
                            items[position].isExpanded = true
                            notifyItemChanged(position)
                            clickToEdit(position)
                        }
                    } else {
                        binding.apply {
                                         item.isExpanded = false
                                         // Focus is cleared first, and then the keyboard is hidden
                                         // using the input's window token.
                                         inputField.clearFocus()
                                         (rootLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(inputField.windowToken, 0)
                                     }
                        owner.notifyItemChanged(position)
                    }
                }
                1 -> {
                    val context = binding.rootLayout.context
                    ConfirmDialogFragment().apply {

                        arguments = bundleOf("title" to context.getString(R.string.delete_exercise),
                                "description" to context.getString(R.string.remove_exercise_alert))
                        with(arguments) {
                            this?.putString("positiveButtonText", context.getString(R.string.delete_exercise_ok))
                            this?.putString("negativeButtonText", context.getString(R.string.delete_exercise_ko))
                        }
                        // The dialog's outcome is handed to KeyboardHideCallback with 2 as its
                        // last argument, where the edit-layout listener passes 1.
                        this.callback = KeyboardHideCallback(owner, item, position, binding, 2)
                    }.show(owner.fragmentManager, "DELETE_DIALOG")
                }
                else -> {
                    // Unlike collapsing through mode 0, this branch leaves the keyboard alone.
                    binding.inputField.clearFocus()
                    item.isExpanded = false
                    owner.notifyItemChanged(position)
                }
        }
    }
}
