/*
 * Suspending extension on a coroutine scope that only calls dismissDeleteSeriesTutorial through
 * the given fragment's viewModel.
 */
package app.workout.ui2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ExerciseLoadContinuation(viewModel: EditWorkoutExerciseFragment) {
    viewModel.viewModel.dismissDeleteSeriesTutorial()
}
