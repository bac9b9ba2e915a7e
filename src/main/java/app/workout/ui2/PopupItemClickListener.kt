/*
 * Handles a pick in one of the two option popups: kind 0 for the exercise-type list, any other
 * kind for the time-metric list. Each branch closes its popup, marks only the clicked option
 * selected, redraws the list, passes the option's type to the view model and puts its label in the
 * matching header text.
 */
package app.workout.ui2

import android.view.View
import android.widget.AdapterView
import app.exercise.ui.ExerciseOption
import app.workout.ui.ItemAdapter

class PopupItemClickListener(private val fragment: EditWorkoutExerciseFragment, private val items: List<ExerciseOption>, private val adapter: ItemAdapter, private val kind: Int) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> fragment.run {
                exerciseTypePopup.dismiss()
                // Clearing every flag first leaves exactly one option selected, even when the
                // already selected one is clicked again.
                for (item in items)
                    item.selected = false
                items[position].selected = true
                adapter.notifyDataSetChanged()
                viewModel.setAllSeriesType(items[position].type)
                binding.statusText.text = items[position].label
            }

            else -> fragment.run {
                timeMetricPopup.dismiss()
                for (item in items)
                    item.selected = false
                items[position].selected = true
                adapter.notifyDataSetChanged()
                viewModel.setTypeAndClearValues(items[position].type)
                binding.counterText.text = items[position].label
            }
        }
    }
}
