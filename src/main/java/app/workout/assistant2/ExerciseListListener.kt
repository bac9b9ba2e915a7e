/*
 * Routes row actions from the sheet's exercise list back to the sheet. Each position-based
 * callback first stores the position in sheet.currentPosition, then reads the model at that index
 * in the service's exerciseModels and opens an edit sheet, a removal confirmation or an activity.
 * The two toggle callbacks write a pair of boolean preferences, and only when the toggle is turned
 * on.
 */
package app.workout.assistant2

import app.billing2.AppHelpers
import app.chronometer.ui.OptionSelectListener
import app.chronometer.ui.ToggleListener
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity

// ═══════════════════════════════════════════════════════════════════════════════
// HELPER CLASS: Exercise List Listener
// ═══════════════════════════════════════════════════════════════════════════════

class ExerciseListListener(val sheet: WorkoutExercisesSheet) :
    OptionSelectListener, ToggleListener {

    override fun onMoveUp(position: Int) {
        sheet.currentPosition = position
        val m =
            sheet.assistantService.exerciseModels[position]
        sheet.showEditExerciseSheet(m, position)
    }

    /**
     * Turning this on clears both flags. Turning it off leaves the stored values as they were.
     */
    override fun onContinuousChanged(isContinuous: Boolean) {
        if (isContinuous) {
            AppHelpers.saveBooleanPreference(sheet.requireContext(), "ask_change_database_when_move", false)
            AppHelpers.saveBooleanPreference(sheet.requireContext(), "change_database_when_move", false)
        }
    }

    override fun onSoundChanged(isSound: Boolean) {
        // The save runs on every change, before any preference is written, whether sound is turned
        // on or off.
        sheet.saveAllExercises()
        if (isSound) {
            // The only difference from onContinuousChanged is that the second flag is stored as
            // true here.
            AppHelpers.saveBooleanPreference(sheet.requireContext(), "ask_change_database_when_move", false)
            AppHelpers.saveBooleanPreference(sheet.requireContext(), "change_database_when_move", true)
        }
    }

    override fun onRemove(position: Int) {
        sheet.currentPosition = position
        val m = sheet.assistantService.exerciseModels[position]
        sheet.confirmRemoveExercise(m, true)
    }

    override fun onDuplicate(position: Int) {
        sheet.currentPosition = position
        val m =
            sheet.assistantService.exerciseModels[position]
        val intent = ExerciseInfoActivity.newIntent(
            1,
            sheet.requireContext(),
            m.objInfoExercise
        )
        sheet.startActivity(intent)
    }

    override fun onEdit(position: Int) {
        sheet.currentPosition = position
        val m =
            sheet.assistantService.exerciseModels[position]
        val intent = DialogAddExerciseActivity.newIntent(
            sheet.requireContext(),
            m.workoutExercise,
            true,
            true,
            true
        )
        // Unlike the other actions, this one waits for a result, with request code 2.
        sheet.startActivityForResult(intent, 2)
    }
}
