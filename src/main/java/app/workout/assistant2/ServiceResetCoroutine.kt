package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.delay

internal class ServiceResetCoroutine(
    private val activity: WorkoutAssistant1RMActivity,
    private val nextPos: Int
) {
    /**
     * This requires a bound workout service; a null service throws NullPointerException. The
     * caller resumes after 100 ms.
     */
    suspend fun run() {
        // Resetar o estado do serviço
        activity.workoutService!!.currentStatus = -1
        // Atualizar o serviço em segundo plano
        activity.workoutService!!.goToPosition(targetPosition = nextPos, sourcePosition = 0)

        delay(100)
    }
}
