/*
 * Handles a tap in one of the dialog's option popups. Both kinds close their popup, mark only the
 * tapped option as selected, redraw the list, then pass the option's value to the view model and
 * show its label. Kind 0 serves the exercise-type popup and any other kind serves the time-metric
 * popup.
 */
package app.editexercise

import android.view.View
import android.widget.AdapterView
import app.exercise.ui.ExerciseOption
import app.workout.ui.ItemAdapter

class PopupItemClickListener(
    val fragment: EditWorkoutExerciseDialog,
    val items: List<ExerciseOption>,
    val adapter: ItemAdapter,
    val kind: Int): AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        when (val kind = kind) {
            0 -> {
                fragment.exerciseTypePopup.dismiss()

                for (item in items) {
                    item.isSelected = false
                }
                // position indexes items directly, so items must be the same list, in the same
                // order, that the adapter shows.
                items[position].isSelected = true
                adapter.notifyDataSetChanged()

                val type = items[position].value

                fragment.viewModel.setAllSeriesType(type)

                fragment.binding.unitText.text = items[position].label
            }

            else -> {
                fragment.timeMetricPopup.dismiss()

                for (item in items) {
                    item.isSelected = false
                }
                items[position].isSelected = true
                adapter.notifyDataSetChanged()

                // Unlike kind 0, this branch calls setTypeAndClearValues and writes the label to
                // hintText instead of unitText.
                fragment.viewModel.setTypeAndClearValues(items[position].value)

                fragment.binding.hintText.text = items[position].label
            }
        }
    }
}
