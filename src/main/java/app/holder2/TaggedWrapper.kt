package app.holder2

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity
import com.jaredrummler.materialspinner.MaterialSpinner

/**
 * The exercise details chart's pickers: kind 14 is the metric spinner, any other kind (21) the
 * series spinner; a pick redraws the chart for the chosen metric and serie.
 */
class TaggedWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : MaterialSpinner.OnItemSelectedListener<Any?> {
    /** Kind 26: the exercise editor whose remove dialog this answers. */
    val editExerciseFragment: Any? get() = target

    override fun onItemSelected(view: MaterialSpinner, position: Int, id: Long, item: Any?) {
        val activity = target as ExerciseDetailsActivity
        if (kind == 14) activity.loadChartData(position, activity.seriesSpinner.selectedIndex)
        else activity.loadChartData(activity.metricSpinner.selectedIndex, position)
    }
}
