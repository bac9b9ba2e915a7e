/*
 * Sets the service status to -1, calls goToPosition(i, 0), then dismisses the sheet 100 ms later.
 */
package app.workout.assistant2

import kotlinx.coroutines.delay

suspend fun dismissDelayCoroutine(
    f: WorkoutExercisesSheet,
    i: Int
) {
    f.assistantService.currentStatus = -1
    f.assistantService.currentStatus = -1
    f.assistantService.goToPosition(i, 0)
    delay(100)
    f.dismiss()
}
