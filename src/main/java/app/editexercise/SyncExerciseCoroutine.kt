package app.editexercise

/**
 * Suspending extension on the dialog that only calls the view model's dismissExerciseInfoTutorial.
 */
suspend fun EditWorkoutExerciseDialog.syncExercise() {
    viewModel.dismissExerciseInfoTutorial()
}
