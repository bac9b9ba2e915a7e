/*
 * Handles a pick in one of the dialog's two option popups by closing that popup, marking the
 * tapped option, refreshing the list, then passing the option's value to the view model and its
 * label to a text view. Action 0 serves the time metric popup and calls setTypeAndClearValues; any
 * other action serves the exercise type popup and calls setAllSeriesType.
 */
package app.editexercise

import android.view.View
import android.widget.AdapterView
import app.workout.ui.ItemAdapter
import app.exercise.ui.ExerciseOption

class PopupItemClickListener2(val fragment: app.editexercise.EditWorkoutExerciseDialog, val items: List<ExerciseOption>, val adapter: ItemAdapter, val action: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (action) {
            0 -> {
                fragment.timeMetricPopup.dismiss()
                // All flags are cleared first so only the tapped option stays selected; position
                // indexes items directly, so items must be in the adapter's order.
                for (item in items) item.isSelected = false
                items[position].isSelected = true
                adapter.notifyDataSetChanged()
                fragment.viewModel.setTypeAndClearValues(items[position].value)
                fragment.binding.counterText.text = items[position].label
            }
            else -> {
                fragment.exerciseTypePopup.dismiss()
                for (item in items) item.isSelected = false
                items[position].isSelected = true
                adapter.notifyDataSetChanged()
                val t = items[position].value
                fragment.viewModel.setAllSeriesType(t)
                fragment.binding.statusText.text = items[position].label
            }
        }
    }


}
