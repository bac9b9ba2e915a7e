/*
 * Replaces the workout pager's pages with the given super-series exercises and their ids, then
 * rebinds every page.
 */
package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

/** As ReplaceExerciseCoroutine, for the exercises of a super series: the pager shows exactly [exercises]. */
suspend fun ReplaceExercisesCoroutine(activity: WorkoutAssistant1RMActivity, exercises: List<WorkoutExerciseModel>) {
    val pagerAdapter = activity.pagerAdapter
    pagerAdapter.items.clear()
    pagerAdapter.items.addAll(exercises)
    pagerAdapter.itemIds.clear()
    // Each id is the exercise's hash plus its super-serie flag, added in items order so both lists
    // stay index-aligned.
    exercises.forEach { pagerAdapter.itemIds.add(it.hashCode().toLong() + it.flag_super_serie) }
    pagerAdapter.workout = activity.workoutDay
    pagerAdapter.notifyDataSetChanged()
}
