/*
 * Saves an edited day name. Blank input is ignored, and so is a null creation state. Otherwise the
 * trimmed name replaces the entry at index in a copy of the workouts map, and a copied state
 * holding that map is assigned back.
 */
package app.onboarding

class WorkoutDayNameSaver(
    private val fragment: app.onboarding.ProfileFragment,
    private val index: Int,
) : Function1<String, Unit> {
    override fun invoke(p1: String,): Unit {
        val newName = p1
        if (newName.isNotBlank()) {
            fragment.viewModel.value.apply {
                val data = workoutCreationState.value
                data?.let {
                    @Suppress("UNCHECKED_CAST")
                    val updatedList = (it.workouts as Map<Int, String>).toMutableMap().apply { put(index, newName.trim()) }
                    workoutCreationState.value = it.copy(workouts = updatedList)
                }
            }
        }
    }
}
