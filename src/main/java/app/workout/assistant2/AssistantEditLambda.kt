package app.workout.assistant2

import app.activity.WorkoutEvent
import app.editexercise.EditWorkoutExerciseDialog
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// branch 0 opens the exercise edit sheet, any other value handles a workout event.
class AssistantEditLambda(
    private val activity: WorkoutAssistant1RMActivity,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                // Branch 0 expects the tapped WorkoutExerciseModel; any other argument type throws
                // ClassCastException.
                val model = p1 as WorkoutExerciseModel
                val we = model.workoutExercise
                val p = WorkoutAssistantListener(activity)
                // The sheet opens in history mode and reports edits through a
                // WorkoutAssistantListener bound to this activity.
                val sheet = EditWorkoutExerciseDialog().apply {
                    workoutExercise = we
                    fromHistory = true
                    presenter = p
                }
                sheet.show(activity.supportFragmentManager, "EDIT_EXERCISE_BOTTOM_SHEET_TAG")
            }
            else -> {
                val event = p1 as WorkoutEvent
                when (event) {
                    is WorkoutEvent -> {
                        // A fresh scope is not tied to the activity lifecycle, so event
                        // handling keeps running after the activity is destroyed. The tooltip
                        // builds views, so it runs on the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            ShowFinishTooltipCoroutine(activity).run()
                        }
                    }
                }
                Unit
            }
        }
    }
}
