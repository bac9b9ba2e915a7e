/*
 * Suspending extension on the dialog that forwards to the view model's
 * dismissExerciseInfoTutorial.
 */
package app.editexercise

suspend fun EditWorkoutExerciseDialog.InitialLoad() {
    viewModel.dismissExerciseInfoTutorial()
}
