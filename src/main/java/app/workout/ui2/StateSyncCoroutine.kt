package app.workout.ui2

class StateSyncCoroutine(private val fragment: EditWorkoutExerciseFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the editor's merged actions launch it in (FragmentActionInvoker: fragment, no continuation yet). */
    constructor(fragment: EditWorkoutExerciseFragment, continuation: Any?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Suspending callable that dismisses the exercise info tutorial through viewModel.
     */
    suspend operator fun invoke() = fragment.run {
        viewModel.dismissExerciseInfoTutorial()
    }
}
