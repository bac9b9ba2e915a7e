package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The status receiver's page change: the pager is refilled with the super series holding
 * [position] (or with [exercise] alone) and slides in, from the right for a step forward (anim 1
 * and 2) and from the left for a step back (3 and 4); then the screen takes the exercise's state.
 */
fun PagerSlideCoroutine(
    activity: WorkoutAssistant1RMActivity,
    anim: Int,
    superSerieRanges: List<IntRange>,
    exercise: WorkoutExerciseModel,
    position: Int
): suspend CoroutineScope.() -> Unit = {
    val exercises = activity.workoutService?.exerciseModels
    val range = superSerieRanges.firstOrNull { position in it }
    if (range != null && exercises != null) {
        ReplaceExercisesCoroutine(activity, range.map { exercises[it] })
    } else {
        ReplaceExerciseCoroutine(activity, exercise)
    }
    val pager = activity.binding.pager
    pager.translationX = if (anim >= 3) -pager.width.toFloat() else pager.width.toFloat()
    pager.animate().translationX(0f).setDuration(300L).start()
    activity.updateExerciseState(exercise)
}
