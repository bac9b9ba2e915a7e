package app.exercise.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import kotlinx.coroutines.CoroutineScope

/** The filter screen's lifecycle coroutine: it follows the connection state (observeConnectivity). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ExerciseFilterCoroutine(activity: ExerciseFilterActivity, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { observeConnectivity(activity) }
