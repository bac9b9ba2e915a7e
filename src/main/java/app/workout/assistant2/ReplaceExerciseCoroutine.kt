/*
 * Makes the pager show just one exercise by clearing the adapter's items and ids, refilling each
 * with a single entry, then notifying the adapter.
 */
package app.workout.assistant2

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

suspend fun ReplaceExerciseCoroutine(
    activity: WorkoutAssistant1RMActivity,
    exercise: WorkoutExerciseModel
) {
    activity.binding.pager.invalidate()
    activity.binding.pager.overScrollMode = View.OVER_SCROLL_NEVER
    activity.binding.pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    val pagerAdapter = activity.pagerAdapter
    val workoutDay = activity.workoutDay

    pagerAdapter.items.clear()
    pagerAdapter.items.add(exercise)
    pagerAdapter.itemIds.clear()
    // Each id is the exercise's hash code plus its superset flag, so the same exercise with a
    // different flag gets a different id.
    pagerAdapter.itemIds.add(exercise.hashCode().toLong() + exercise.flag_super_serie)
    pagerAdapter.workout = workoutDay
    pagerAdapter.notifyDataSetChanged()
}
