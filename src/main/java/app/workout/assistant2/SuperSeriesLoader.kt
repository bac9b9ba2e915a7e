package app.workout.assistant2

import app.common2.MiscUtils
import kotlinx.coroutines.CoroutineScope
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun superSeriesLoader(
    activity: WorkoutAssistant1RMActivity, current: WorkoutExerciseModel,
) {
    val serviceFile = activity.workoutService!!
    val currentPosition: Int
    val serviceExercisesList = serviceFile.exerciseModels
    currentPosition = serviceExercisesList.indexOf(current)
    val sub_supersets = MiscUtils.buildSuperSetRanges(serviceExercisesList)
    // Only true when current is the first index of a range from buildSuperSetRanges. If current
    // is absent, indexOf gives -1, getOrNull gives null and the else branch runs.
    val isInSuperSet =
        if (sub_supersets.isEmpty()) false else sub_supersets.any { range -> range.first == currentPosition }

    val futureCurrentObject =
        serviceExercisesList.getOrNull(currentPosition)

    // Moving forward onto the start of a super series: collect it up to and including its last exercise
    if (futureCurrentObject != null && futureCurrentObject.flag_super_serie == 1 && currentPosition > serviceFile.currentExercisePosition && isInSuperSet) {
        val futureExercisesList: MutableList<WorkoutExerciseModel> = ArrayList()
        val sub = serviceExercisesList.subList(currentPosition, serviceExercisesList.size)
        // Flag 1 continues the series. The first exercise with a flag below 1 is included as its
        // last member and ends the loop. Flags above 1 are skipped without stopping.
        for (e in sub) {
            if (e.flag_super_serie == 1) {
                futureExercisesList.add(e)
            } else if (e.flag_super_serie < 1) {
                futureExercisesList.add(e)
                break
            }
        }
        // Both callbacks are run on the main dispatcher, whatever dispatcher called this function.
        withContext(Dispatchers.Main) {
            UpdateExerciseListCoroutine(activity, ArrayList(futureExercisesList))
        }

    } else {
        withContext(Dispatchers.Main) {
            SelectExerciseCoroutine(activity, current)
        }

    }
}

fun SuperSeriesLoader(activity: WorkoutAssistant1RMActivity, current: WorkoutExerciseModel): suspend CoroutineScope.() -> Unit = { superSeriesLoader(activity, current) }
