/*
 * Suspending extension on a coroutine scope that only calls dismissExerciseInfoTutorial through
 * the given fragment's viewModel.
 */
package app.workout.ui2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ExerciseDeleteContinuation(viewModel: EditWorkoutExerciseFragment) {
    viewModel.viewModel.dismissExerciseInfoTutorial()
}
