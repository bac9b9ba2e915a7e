/*
 * Handles the choice of an exercise in two steps. First, when the current position ends the
 * filtered list, it may update the next-exercise views. Then it shows the chosen exercise in the
 * pager, unless that exercise lies inside a superset group of the service's list. UI work runs
 * inside withContext(Dispatchers.Main).
 */
package app.workout.assistant2

import app.common2.MiscUtils
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExerciseSelectionCoroutine(
    filteredList: ArrayList<WorkoutExerciseModel>,
    activity: WorkoutAssistant1RMActivity,
    selected: WorkoutExerciseModel
) {
    // A null range leads to the plain last-exercise check, while a non-null range is read as
    // indices into filteredList.
    val superSetRanges = MiscUtils.findSuperSetRange(
        activity.workoutService!!.currentExercisePosition,
        filteredList
    )
    if (activity.workoutService!!.currentExercisePosition ==  filteredList.size -1 && superSetRanges == null ) {
        withContext(Dispatchers.Main) {
            activity.NextExerciseVisibilityCoroutine()
        }
    } else if (superSetRanges != null) {
        if (superSetRanges.last == filteredList.size - 1) {
            val maxBySeries = superSetRanges.map { filteredList[it] }
                .maxByOrNull { it.listSeries.size }
            val maxSeries = maxBySeries?.listSeries?.size
            val otherLengths = superSetRanges
                .map { filteredList[it].listSeries.size }
                .toMutableList()
            // remove drops only one occurrence of the maximum, so series counts 4, 4, 3 leave 4, 3
            // and make sharesMaxSize true.
            maxSeries?.let { otherLengths.remove(it) }
            // Another exercise of the super set has as many series as the longest one
            val sharesMaxSize = otherLengths.contains(maxSeries)
            maxBySeries?.let { targetModel ->
                val index = filteredList.indexOf(targetModel)
                if (index == activity.workoutService!!.currentExercisePosition) {
                    // On a tie, the card is updated only on the last series of the longest member,
                    // and only when that member is current.
                    if (sharesMaxSize && targetModel.listSeries.size - 1 == activity.workoutService!!.currentSeriePosition) {
                        withContext(Dispatchers.Main) {
                            NextExerciseCardVisibility(activity)
                        }
                    }
                }
            }
            // Without a tie, the series position must exceed the next-largest count plus one:
            // counts 5 and 3 give 4, and a lone member gives 0.
            if (!sharesMaxSize && activity.workoutService!!.currentSeriePosition >
                (otherLengths.maxOrNull()?.plus(1) ?: 0)) {
                val currentModel = maxBySeries?.let { filteredList.indexOf(it) } ?: -1
                if (currentModel ==  activity.workoutService!!.currentExercisePosition) {
                    withContext(Dispatchers.Main) {
                        NextExerciseCardVisibilityRefresh(activity)
                    }
                }
            }
        }

    }
    val list = activity.workoutService?.exerciseModels ?: return
    val groups = MiscUtils.groupSuperSerieRanges(list)
    val clickedIdx = list.indexOf(selected)
    // indexOf returns the first equal element, and a choice inside any superset group leaves the
    // pager unchanged.
    if (groups.any { range: IntRange -> clickedIdx in range }) {
       return
    }else{
        withContext(Dispatchers.Main) {
            ReplaceExerciseCoroutine(activity, selected)
        }
    }
}
