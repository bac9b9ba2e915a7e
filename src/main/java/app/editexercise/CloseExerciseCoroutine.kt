/*
 * Suspending extension on the dialog that only calls the view model's dismissExerciseInfoTutorial.
 */
package app.editexercise

suspend fun EditWorkoutExerciseDialog.closeExercise() {
    viewModel.dismissExerciseInfoTutorial()
}
