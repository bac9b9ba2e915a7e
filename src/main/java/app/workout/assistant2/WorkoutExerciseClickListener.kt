/*
 * Handles taps inside CurrentExerciseFragment, choosing one behaviour from the integer action code
 * set at construction. Code 0 adds a series to the exercise currently running in the fragment's
 * service, with a limit for free users. Codes 1 and 2 open the exercise info screen, code 3 opens
 * the exercise editor for a result, and codes 4 and 5 edit or create a note. The remaining codes
 * expand or collapse the exercise image. Several branches rely on the fragment's service, model,
 * adapter and binding being ready when the tap happens.
 */
package app.workout.assistant2

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.muscle.NoteDialogFragment
import app.muscle.NoteType
import app.billing2.AppHelpers as PreferenceReader
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import ee.F_2
import java.util.Calendar

class WorkoutExerciseClickListener(
    private val fragment: CurrentExerciseFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The model is re-read from the service at currentExercisePosition, so the series
                // goes to the exercise running now, not a stale one. An out-of-range position
                // throws.
                fragment.workoutExerciseModel =
                    fragment.service.exerciseList[fragment.service.currentExercisePosition]
                val context = fragment.requireContext()
                val sharedPreferences =
                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                val time =
                    PreferenceReader.getLong(context, 0, "data_codigo_ativacao", -1L)
                val isPRO = Calendar.getInstance().timeInMillis < time
                        || sharedPreferences.getBoolean("isLifetimePro", false)
                        || sharedPreferences.getBoolean("isPRO", false)
                // Usuário gratuito: no máximo 5 séries por exercício
                if (!isPRO && fragment.workoutExerciseModel.listSeries.size >= 5) {
                    // A free user whose exercise already holds 5 series is sent to the landing
                    // page. The method returns without adding anything.
                    fragment.startActivity(Intent(fragment.requireContext(), LandingPageActivity::class.java))
                    return
                }
                // Reaproveita uma série da lista ou cria uma vazia quando a lista está vazia
                val lastSerie = F_2.N(fragment.workoutExerciseModel.listSeries)
                    ?: WorkoutExerciseSerie(0.0f, 0.0f, false, 0)

                // After adding to the in-memory list, the list is serialised back into list_series
                // so the stored JSON matches it.
                fragment.workoutExerciseModel.listSeries.add(lastSerie)

                fragment.workoutExerciseModel.workoutExercise.apply {
                    list_series =
                        WorkoutExerciseSerie.getJsonStringSeries(fragment.workoutExerciseModel.listSeries)
                }

                // The exercise goes through viewModel.updateLastUsed, and the list_series of the
                // returned exercise is parsed into the list handed to the adapter below.
                val listSeriesWith1RM =
                    WorkoutExerciseSerie.getListSeriesWith1RM(
                        fragment.viewModel.updateLastUsed(
                            fragment.workoutExerciseModel.workoutExercise
                        ).list_series
                    )

                fragment.firebaseEvents.registerSimpleEvent("add_series_during_workout")
                fragment.metaEvents.logEvent("add_series_during_workout")
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.new_series_requested),
                    Toast.LENGTH_LONG
                ).show()

                val manager = fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the window token of the tapped view.
                manager.hideSoftInputFromWindow(v.windowToken, 0)

                // Edit mode is cleared on the activity's shared flag before the adapter receives
                // the new series.
                WorkoutAssistant1RMActivity.isEditMode = false
                fragment.adapter.addSerie(F_2.M(listSeriesWith1RM))
                // The workout is advanced only when the service's currentStatus is exactly 10.
                if (fragment.service.currentStatus == 10) fragment.service.moveToNext()
            }

            1 -> {
                val exerciseInfo = (fragment.workoutExerciseModel.objInfoExercise)
                // Codes 1 and 2 open ExerciseInfoActivity with identical arguments.
                fragment.startActivity(ExerciseInfoActivity.newIntent(0, fragment.requireContext(), exerciseInfo))
            }

            2 -> {
                val exerciseInfo = (fragment.workoutExerciseModel.objInfoExercise)
                fragment.startActivity(ExerciseInfoActivity.newIntent(0, fragment.requireContext(), exerciseInfo))
            }

            3 -> {
                val exerciseModel = fragment.service.exerciseList[fragment.service.currentExercisePosition]

                val intent = DialogAddExerciseActivity.newIntent(
                    context = fragment.requireContext(),
                    workoutExercise = exerciseModel.workoutExercise,
                    isWorkoutRunning = true,
                    showForm = false,
                    isEdit = true
                )

                // The editor opens in edit mode with the workout flagged as running. Its result
                // returns to the fragment's onActivityResult with request code 1.
                fragment.startActivityForResult(intent, 1)
            }

            4 -> {
                // Both outcomes write updatedNote into sectionD, so an empty note clears the text.
                // The binding must still exist when the callback fires, or !! throws.
                fragment.showEditNoteDialog { updatedNote ->
                    if (updatedNote.isNotEmpty()) {
                        (fragment.binding!!.sectionD as android.widget.TextView).text = updatedNote
                    } else {
                        (fragment.binding!!.sectionD as android.widget.TextView).text = updatedNote
                    }
                }
            }

            5 -> {
                // The dialog starts empty, and only a non-empty saved text replaces the exercise's
                // note. Saving an empty text leaves the old note in place.
                NoteDialogFragment(
                    initialText = "",
                    noteDialogAction = NoteType.CREATE_NOTE,
                    onSave = { updatedNote ->
                        if (updatedNote.isNotEmpty()) {
                            fragment.workoutExerciseModel.workoutExercise.note = updatedNote
                        }
                    })
                    .show(fragment.childFragmentManager, "CreateNoteDialog")
            }

            // Code 6 expands the image. Code 7 and every unlisted code collapse it.
            6 -> fragment.toggleExpandedImage("EXPAND")
            7 -> fragment.toggleExpandedImage("COLLAPSE")
            else -> fragment.toggleExpandedImage("COLLAPSE")
        }
    }

}
