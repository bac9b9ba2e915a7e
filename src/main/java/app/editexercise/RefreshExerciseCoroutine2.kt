/*
 * Suspends only while the view model dismisses the exercise-info tutorial.
 */
package app.editexercise

suspend fun refreshExerciseCoroutine2(fragment: EditWorkoutExerciseDialog) {
    fragment.viewModel.dismissExerciseInfoTutorial()
}
