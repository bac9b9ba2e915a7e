package app.workout.ui2

class StateRefreshCoroutine(private val fragment: EditWorkoutExerciseFragment) {
    /**
     * Suspending callable that dismisses the exercise info tutorial through viewModel.
     */
    suspend operator fun invoke() = fragment.run {
        viewModel.dismissExerciseInfoTutorial()
    }
}
