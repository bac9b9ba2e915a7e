/*
 * Handles taps in the workout assistant fragment and picks a behaviour from the action id fixed at
 * construction. Adding a series reloads the current exercise from the real-time service and checks
 * the per-exercise limit. It then saves the longer list through the view model and refills the
 * series adapter from the saved result. The info and name actions open other screens, the
 * edit-note action shows the fragment's edit dialog, and any other id opens a dialog for a new
 * note.
 */
package app.workout.assistant2

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.muscle.NoteDialogFragment
import app.billing2.AppHelpers as PreferenceHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import ee.F_2
import intents.ExerciseIntentFactory
import workout.ExpandableSerie
import java.util.Calendar

/**
 * An actionId matching none of the companion constants, such as 4 or -1, falls through to the
 * create-note branch.
 */
class ExerciseClickListener(
    val fragment: WorkoutSuperSerieFragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            ACTION_ADD_SERIES -> {
                // Re-reads the exercise from the service at indexOfCurrentExercise(), so the count check
                // and the added series use that entry.
                fragment.workoutExerciseModel = fragment.realTimeService.exerciseList[fragment.indexOfCurrentExercise()]
                val context = fragment.requireContext()
                val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                // Reads a stored millisecond expiry. With the -1L default the comparison below
                // becomes now < -1, which is false, so access then rests only on the two boolean
                // flags.
                val expiry = PreferenceHelper.getLong(context, 0, "data_codigo_ativacao", -1L)
                val isLifetime = Calendar.getInstance().timeInMillis < expiry ||
                        prefs.getBoolean("isLifetimePro", false) ||
                        prefs.getBoolean("isPRO", false)
                // Without pro access the number of series per exercise is limited
                val maxSeries = 5
                // Example: with 5 series stored and all three checks failing, the landing page
                // opens and nothing is added; with 4 series, a fifth is appended.
                if (fragment.workoutExerciseModel.listSeries.size >= maxSeries && !isLifetime) {
                    val ctx = fragment.requireContext()
                    fragment.startActivity(Intent(ctx, LandingPageActivity::class.java))
                    return
                }
                // When F_2.N yields null, a new WorkoutExerciseSerie built from zero values and
                // false is appended instead.
                val lastSerie = F_2.N(fragment.workoutExerciseModel.listSeries)
                    ?: WorkoutExerciseSerie(0f, 0f, false, 0)
                fragment.workoutExerciseModel.listSeries.add(lastSerie)
                // The exercise stores its series as a JSON string, so the in-memory list must be
                // serialized back before the update, or the new series would not be saved.
                fragment.workoutExerciseModel.workoutExercise.list_series =
                    WorkoutExerciseSerie.getJsonStringSeries(fragment.workoutExerciseModel.listSeries)
                val updatedExercise = fragment.viewModel
                    .updateExercise(fragment.workoutExerciseModel.workoutExercise)
                // The adapter is refilled from the series that updateExercise returned, parsed
                // back from JSON, not from the local list.
                val updatedSeries = WorkoutExerciseSerie.getListSeries(updatedExercise.list_series)
                fragment.registerFirebaseEvents
                    .registerSimpleEvent("add_series_during_workout")
                fragment.registerMetaEvents.logSimpleEvent("add_series_during_workout")
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.add_serie),
                    Toast.LENGTH_LONG
                ).show()
                val imm = fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the tapped view's window token, so the keyboard attached to that window is
                // hidden.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                WorkoutAssistant1RMActivity.isEditMode = false
                // Replace the adapter rows with the stored series and notify its observers
                val items = fragment.seriesAdapter.items
                items.clear()
                items.addAll(updatedSeries.map { ExpandableSerie(it) })
                fragment.seriesAdapter.notifyDataSetChanged()
                // The service is moved on only when its status equals 10, and only after the
                // adapter has been refilled; other statuses leave it in place.
                if (fragment.realTimeService.currentStatus == 10) {
                    fragment.realTimeService.moveToNext()
                }
            }
            ACTION_EXERCISE_INFO -> {
                val context = fragment.requireContext()
                // Uses the model the fragment already holds; unlike the add action, it is not
                // reloaded from the service first.
                val exerciseInfo = fragment.workoutExerciseModel.objInfoExercise
                fragment.startActivity(
                    ExerciseIntentFactory.createIntent(0, context, exerciseInfo)
                )
            }
            ACTION_EXERCISE_NAME -> {
                // Takes the exercise at the service's currentExercisePosition rather than at
                // indexOfCurrentExercise().
                val model =
                    fragment.realTimeService.exerciseList[fragment.realTimeService.currentExercisePosition]
                val intent = DialogAddExerciseActivity.newIntent(
                    fragment.requireContext(),
                    model.workoutExercise,
                    true,
                    false,
                    true
                )
                // The dialog's result returns to the fragment's onActivityResult under request
                // code 1.
                fragment.startActivityForResult(intent, REQUEST_CODE_EXERCISE_DIALOG)
            }
            ACTION_EDIT_NOTE -> fragment.showEditNoteDialog(
                WorkoutAssistantActions(fragment, 1)
            )
            else -> {
                // Create new note
                val listener = WorkoutCardUpdater(fragment, 1)
                NoteDialogFragment(listener)
                    .show(fragment.parentFragmentManager, "CreateNoteDialog")
            }
        }
    }

    companion object {
        const val ACTION_ADD_SERIES = 0
        const val ACTION_EXERCISE_INFO = 1
        const val ACTION_EXERCISE_NAME = 2
        const val ACTION_EDIT_NOTE = 3
        private const val REQUEST_CODE_EXERCISE_DIALOG = 1
    }
}
