package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

/**
 * Inside a super series: points the pager's pages at the running series and at the exercise that
 * runs within the group, then rebinds them (the same update as SyncTimerCoroutine).
 */
class SuperSetPositionUpdate(
    val activity: WorkoutAssistant1RMActivity,
    val service: RealTimeWorkoutAssistantService,
    val position: Int,
) {
    operator fun invoke() {
        activity.pagerAdapter.nextPosition = service.indexInSuperSerie()
        activity.pagerAdapter.runningPosition = position
        activity.pagerAdapter.refresh()
    }
}
