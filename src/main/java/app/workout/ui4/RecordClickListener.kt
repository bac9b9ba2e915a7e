/*
 * Handles clicks on a serie row in a SerieAdapter, whose series list and notifyItemWithPayload
 * drive what the row shows. Deleting goes through a ConfirmDialogFragment whose allow action is a
 * KeyboardHideCallback. Expanding collapses the first expanded row, expands this one and calls
 * clickToEdit. Collapsing clears the flag, drops keyboard focus and refreshes the row.
 */
package app.workout.ui4

import android.content.Context
import com.galdeVik.pedro.gymWorkoutPlan.R
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding2.ExerciseDetailBinding
import app.ui.dialogs.ConfirmDialogFragment
import workout.ExpandableSerie

/**
 * Click handler for a serie row; [num] selects the action:
 * 0 expands the row (or saves it when already expanded), 1 asks to delete it,
 * any other value collapses it.
 */
class RecordClickListener(
    val expandableSerie: ExpandableSerie,
    val binding: ExerciseDetailBinding,
    val fragment: SerieAdapter,
    val position: Int,
    val num: Int
) : View.OnClickListener {

    /**
     * Builds a delete listener, since num is fixed to 1; note that the binding and expandableSerie
     * arguments come in a different order than in the primary constructor.
     */
    constructor(
        binding: ExerciseDetailBinding,
        fragment: SerieAdapter,
        expandableSerie: ExpandableSerie,
        position: Int
    ) : this(expandableSerie, binding, fragment, position, 1)

    override fun onClick(view: View) {
        if (num == 1) {
            val title = binding.root.context.getString(R.string.delete_item)
            val description = binding.root.context.getString(R.string.delete_item_d)
            val positiveButtonText = binding.root.context.getString(R.string.delete)
            val negativeButtonText = binding.root.context.getString(R.string.cancel)
            val fragmentManager = fragment.fragmentManager
            // num 0 makes the callback call SerieAdapter.onDeleteSerie, so the serie is deleted
            // only when the dialog's allow action invokes it, not when the dialog opens.
            val allowClickListener = KeyboardHideCallback(this.fragment, expandableSerie, position, binding, 0)
            val dialog = ConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", description)
            bundle.putString("positiveButtonText", positiveButtonText)
            bundle.putString("negativeButtonText", negativeButtonText)
            dialog.arguments = bundle
            dialog.allowClickListener = allowClickListener
            dialog.show(fragmentManager, "DELETE_DIALOG")
        } else if (num == 0) {
            when (expandableSerie.isExpanded) {
                true -> {
                    // An already expanded row is saved through the save button's own click handler
                    // instead of duplicating that logic here.
                    binding.saveButton.performClick()
                }
                else -> {
                    val series = fragment.series
                    // Only the first row found expanded is collapsed before this row is expanded.
                    val expandedSerie = series.find { it.isExpanded }
                    expandedSerie?.apply {
                        val listToChange = fragment.series
                        // indexOf returns -1 when the item is missing, and getOrNull turns that
                        // into null so the flag change is skipped.
                        val expandedIndex = listToChange.indexOf(expandedSerie)
                        val myObject = listToChange.getOrNull(expandedIndex)
                        myObject?.isExpanded = false
                        fragment.notifyItemWithPayload(listToChange.indexOf(expandedSerie), "PAYLOAD_COLLAPSE")
                    }
                    val listToChange = fragment.series
                    listToChange[position].isExpanded = true
                    fragment.notifyItemWithPayload(position, "PAYLOAD_EXPAND")
                    // clickToEdit is called only after the expand payload has been sent for this
                    // position.
                    fragment.clickToEdit.invoke(position)
                }
            }
        } else {
            expandableSerie.isExpanded = false
            val inputMethodManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
            // Turning off focus in touch mode before clearFocus stops a touch on the collapsed
            // row's field from bringing focus and the keyboard back.
            binding.inputField.isFocusableInTouchMode = false
            binding.inputField.clearFocus()
            fragment.notifyItemWithPayload(position, "PAYLOAD_COLLAPSE")
        }
    }


}
