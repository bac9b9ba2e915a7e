package app.workout.ui2

import app.exercise2.ExerciseInfoState
import app.workout3.StatsPeriod
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * The records tab's two handlers: kind 0 takes the chart filter picked in the options list, kind 1
 * redraws the chart from the sessions of the exercise whenever the shown exercise changes.
 */
class ExerciseStatsObserver(val fragment: PersonalRecordsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.viewModel
        if (kind == 0) {
            viewModel.setFilter(value as Int)
            return
        }
        val state = viewModel.state.d() ?: ExerciseInfoState()
        // Sessions of the chosen period, oldest first, one point per session.
        val days = when (state.period) {
            StatsPeriod.DAYS_7 -> 7
            StatsPeriod.DAYS_14 -> 14
            StatsPeriod.DAYS_28 -> 28
            StatsPeriod.DAYS_90 -> 90
            StatsPeriod.ALL -> 0
        }
        val since = if (days == 0) Long.MIN_VALUE else System.currentTimeMillis() - days * 86_400_000L
        val sessions = state.finishedExercises.filter { it.date >= since }
        val entries = sessions.sortedBy { it.date }.mapIndexed { index, finished ->
            Entry(index.toFloat(), viewModel.sessionValue(finished, state.filterId))
        }
        val chart = fragment.binding.lineChart
        if (entries.isEmpty()) chart.clear()
        else chart.setData(LineData(listOf(LineDataSet(entries, state.unitLabel))))
        chart.invalidate()
    }
}
