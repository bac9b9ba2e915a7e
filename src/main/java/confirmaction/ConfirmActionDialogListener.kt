package confirmaction

import app.freestyle.ui.FreestyleWorkoutFragment
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity

/**
 * The confirm of the freestyle exercise menu's delete (SwitchDispatcher kinds 10 and the last): the
 * exercise leaves the workout of the activity's (kind 3) or the fragment's (kind 4) view model.
 */
class ConfirmActionDialogListener(
    private val owner: Any,
    private val model: FreestyleWorkoutModel,
    private val exercises: List<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = if (kind == 3) (owner as FreestyleWorkoutActivity).viewModel else (owner as FreestyleWorkoutFragment).viewModel
        viewModel.removeExercise(model)
    }
}
