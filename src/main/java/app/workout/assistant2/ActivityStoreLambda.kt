package app.workout.assistant2

// branch selects which of the host activity's view model sources is returned.
internal class ActivityStoreLambda(
    private val owner: CurrentExerciseFragment,
    private val branch: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (branch) {
            // Scoping to the activity shares view models with the host. requireActivity throws
            // once the fragment is detached.
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            else -> owner
        }
    }
}
