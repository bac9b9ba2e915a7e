/*
 * Maps a chart axis value to label text: the value is truncated to an index into the key order of
 * the labels map, and the key found there becomes a muscle group name when clickId is 0, or
 * otherwise the text of the matching filter.
 */
package app.retrospective2

import app.charts.ApplyClickListener
import app.ui2.ExerciseImageLoader
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity

class ChartLabelFormatter(
    private val labels: LinkedHashMap<Int, *>,
    private val activity: StatisticsRetrospectiveActivity,
    private val clickId: Int
) : ApplyClickListener() {

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        // An out-of-range index, such as 5 with three keys, gives null, so the label is an empty
        // string.
        val labelKey = labels.keys.elementAtOrNull(index)
        return when (clickId) {
            0 -> {
                labelKey?.let {
                    ExerciseImageLoader.getMuscleGroupName(it, activity)
                } ?: ""
            }
            else -> {
                // first throws NoSuchElementException when no filter has this code.
                labelKey?.let { key ->
                    activity.bancoDadosFiltros.todosFiltros.first { it.code == key }.text
                } ?: ""
            }
        }
    }
}
