/*
 * Suspending extension on the dialog that only calls the view model's dismissDeleteSeriesTutorial.
 */
package app.editexercise

suspend fun EditWorkoutExerciseDialog.cancelExercise() {
    viewModel.dismissDeleteSeriesTutorial()
}
