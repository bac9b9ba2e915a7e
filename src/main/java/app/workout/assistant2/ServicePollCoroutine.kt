package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.RealTimeWorkoutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits until the sheet's host activity has bound the assistant service, checking every 50 ms, and yields it. */
@Suppress("UNUSED_PARAMETER")
fun ServicePollCoroutine(sheet: WorkoutExercisesSheet, completion: Any?): suspend CoroutineScope.() -> RealTimeWorkoutAssistantService = {
    val activity = sheet.requireActivity() as RealTimeWorkoutActivity
    while (activity.assistantService == null) delay(50)
    activity.assistantService!!
}
