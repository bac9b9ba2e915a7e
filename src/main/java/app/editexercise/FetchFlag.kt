/*
 * Suspending extension on the dialog that forwards to the view model's
 * dismissDeleteSeriesTutorial.
 */
package app.editexercise

suspend fun EditWorkoutExerciseDialog.FetchFlag() {
    viewModel.dismissDeleteSeriesTutorial()
}
