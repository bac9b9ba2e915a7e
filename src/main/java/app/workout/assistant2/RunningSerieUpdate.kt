package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

/**
 * Moves the running-serie mark of the workout pages to [position] for an exercise outside a super
 * set and rebinds them (the same update as SetProgressCoroutine).
 */
class RunningSerieUpdate(val activity: WorkoutAssistant1RMActivity, val position: Int) {
    fun observeTimer() {
        activity.pagerAdapter.runningPosition = position
        activity.pagerAdapter.refresh()
    }
}
