/*
 * Handles taps in three popup lists through one class, with a kind flag choosing the branch. The
 * first constructor serves the exercise-edit dialog with kinds 0 and 1. Those branches mark the
 * tapped option, refresh the adapter, pass the option's type id to the view model and zero both
 * values of every series. The second constructor always sets kind 2, for a personal-records period
 * list that maps position to a statistics period and rebuilds the chart. Because owner and target
 * hold different objects depending on the constructor, each branch casts them back.
 */
package app.editexercise

import android.view.View
import android.widget.AdapterView
import app.exercise.ui.ExerciseOption
import app.exercise2.ExerciseStateHistoric
import app.exercise2.SeriesUiStateHistoric
import app.workout.ui.ItemAdapter
import app.workout.ui2.PersonalRecordsFragment
import app.workout.ui2.SpinnerItem
import app.workout.ui2.chartView
import app.workout3.StatsPeriod

class ItemClickHandler : AdapterView.OnItemClickListener {
    private val kind: Int
    /**
     * Holds the dialog for kinds 0 and 1 and the adapter for kind 2, while target holds the
     * adapter and the fragment respectively.
     */
    private val owner: Any
    private val options: List<*>
    private val target: Any

    /**
     * Only kinds 0 and 1 have dialog branches. Any other value reaches the spinner branch, where
     * casting the ItemAdapter target to PersonalRecordsFragment throws ClassCastException.
     */
    constructor(
        dialog: EditExerciseHistoricDialog,
        options: List<ExerciseOption>,
        adapter: ItemAdapter,
        kind: Int
    ) {
        this.kind = kind
        this.owner = dialog
        this.options = options
        this.target = adapter
    }

    constructor(options: List<SpinnerItem>, adapter: ItemAdapter, fragment: PersonalRecordsFragment) {
        this.kind = 2
        this.options = options
        this.owner = adapter
        this.target = fragment
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val dialog = owner as EditExerciseHistoricDialog
                @Suppress("UNCHECKED_CAST")
                val options = this.options as List<ExerciseOption>
                dialog.exerciseTypePopup.dismiss()
                // Clearing every option before marking the tapped one leaves exactly one selected,
                // and the adapter refresh redraws the marks.
                for (o in options) o.selected = false
                options[position].selected = true
                (target as ItemAdapter).notifyDataSetChanged()

                val selectedTypeId = options[position].typeId
                val vm = dialog.viewModel
                vm.setSeriesType(selectedTypeId)
                // Falls back to a default state when no edit exists yet, so the copy below always
                // has a base.
                val current = vm.exerciseEdit.value ?: ExerciseStateHistoric()
                // Every series is retyped to the chosen id, and series that already match keep the
                // same instance.
                val newSeries = current.series.map { s ->
                    if (s.typeSeries != selectedTypeId) s.copy(typeSeries = selectedTypeId) else s
                }
                val seriesState = vm.seriesState.value ?: SeriesUiStateHistoric()
                // Values are zeroed in place on the existing series objects. The state is then
                // reassigned as a copy so its holder gets a new object, even though the list is
                // unchanged.
                seriesState.seriesList.forEach {
                    it.workoutExerciseSeries.value1 = 0f
                    it.workoutExerciseSeries.value2 = 0f
                }
                vm.seriesState.value = seriesState.copy(seriesList = seriesState.seriesList)
                // Type ids 1 and 2 force time unit 2. For example, choosing id 1 with timeUnit 0
                // stores 2, while choosing id 3 keeps 0.
                val nextTimeUnit = if (selectedTypeId == 1 || selectedTypeId == 2) 2 else current.timeUnit
                vm.exerciseEdit.value = current.copy(
                    series = newSeries,
                    exerciseType = selectedTypeId,
                    timeUnit = nextTimeUnit
                )
                (dialog.binding.labelView as android.widget.TextView).text = options[position].text
            }
            1 -> {
                val dialog = owner as EditExerciseHistoricDialog
                @Suppress("UNCHECKED_CAST")
                val options = this.options as List<ExerciseOption>
                dialog.timeMetricPopup.dismiss()
                for (o in options) o.selected = false
                options[position].selected = true
                (target as ItemAdapter).notifyDataSetChanged()

                val vm = dialog.viewModel
                vm.setSeriesType(options[position].typeId)
                val current = vm.exerciseEdit.value ?: ExerciseStateHistoric()
                // In this branch the option's type id is stored as the time unit, after also being
                // passed to setSeriesType.
                vm.exerciseEdit.value = current.copy(timeUnit = options[position].typeId)
                val seriesState = vm.seriesState.value ?: SeriesUiStateHistoric()
                seriesState.seriesList.forEach {
                    it.workoutExerciseSeries.value1 = 0f
                    it.workoutExerciseSeries.value2 = 0f
                }
                vm.seriesState.value = seriesState.copy(seriesList = seriesState.seriesList)
                dialog.binding.summaryThree.setText(options[position].text)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = options as List<SpinnerItem>
                val fragment = target as PersonalRecordsFragment
                // Only the first selected item found is unset, unlike the dialog branches, which
                // clear every option.
                val selectedItem = items.indices.firstOrNull { items[it].selected }?.let { items[it] }
                if (selectedItem != null) selectedItem.selected = false
                items[position].selected = true
                (owner as ItemAdapter).notifyDataSetChanged()
                fragment.binding.chartView.setText(items[position].text, false)
                val vm = fragment.viewModel
                // Positions 0 to 3 map in order to ALL, 7, 14 and 28 days. Any position from 4
                // upward gives DAYS_90.
                val period = when (position) {
                    0 -> StatsPeriod.ALL
                    1 -> StatsPeriod.DAYS_7
                    2 -> StatsPeriod.DAYS_14
                    3 -> StatsPeriod.DAYS_28
                    else -> StatsPeriod.DAYS_90
                }
                // If state is null, the copy is null too and null is assigned. buildChart still
                // runs afterwards.
                vm.state.value = vm.state.value?.copy(period = period)
                vm.buildChart()
            }
        }
    }
}
