/*
 * Routes callbacks from the exercise menu, the chronometer settings dialog and its toggles back
 * into WorkoutAssistantActivity through one object that implements four listener interfaces. A
 * menu action always dismisses the menu first. It then takes the exercise at
 * activity.selectedExercisePosition from the service's list and opens the add-exercise screen, the
 * edit fragment, a details screen or the remove dialog. The toggle callbacks write two boolean
 * preferences about changing the database when moving, and reset reloads the service settings.
 * While assistantService is null, a menu action only closes the menu.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.analytics.WrapperHandler
import app.chronometer.ui.RemoveExerciseDialogFragment
import app.chronometer.ui.Resettable
import app.chronometer.ui.ToggleListener
import app.teldavex.EditWorkoutExerciseFragment
import app.billing2.AppHelpers
import app.exercisemenu.ExerciseMenuItem
import app.exercisemenu.ServiceEventListener
import app.exercises.ExerciseListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetails3DActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import java.io.Serializable

/**
 * Only the activity reference is stored, so every callback reads the current service, selection
 * and views at call time.
 */
class WorkoutAssistantDialogCallbacks(val activity: WorkoutAssistantActivity) : ServiceEventListener,
    Resettable, ExerciseListener, ToggleListener {

    override fun hideProgressView() {
        // GONE also removes the view from layout, not just from sight.
        activity.progressView.visibility = View.GONE
    }

    override fun onExerciseMenuAction(menuId: Int, data: Any) {
        // The cast throws ClassCastException if data is of any other type.
        data as ExerciseMenuItem
        // Dismissal happens before the service check, so the menu closes even when no service is
        // bound.
        activity.exerciseMenu.dismiss()
        activity.assistantService?.let {
            val exerciseModels = it.exerciseModels
            when (menuId) {
                0 -> {
                    // selectedExercisePosition has to be a valid index into exerciseModels in
                    // every branch below, or the lookup throws.
                    val model = exerciseModels[activity.selectedExercisePosition]
                    val intent = DialogAddExerciseActivity
                        .newIntent(activity.applicationContext, model.workoutExercise, true, false, true)
                    // The result returns to the activity's onActivityResult with request code 1.
                    activity.startActivityForResult(intent, 1)
                }
                1 -> {
                    val model = exerciseModels[activity.selectedExercisePosition]
                    val workoutExercise = model.workoutExercise
                    // Edits made in the fragment are handed to ApplyClickListener, which holds the
                    // same activity.
                    val listener = ApplyClickListener(activity)

                    val bundle = Bundle().apply {
                        putSerializable("workoutExercise", workoutExercise)
                        putBoolean("isWorkoutRunning", true)
                    }

                    EditWorkoutExerciseFragment()
                        .also { it.setArguments(bundle) }
                        .also { it.utilityHelper = listener }
                        .show(activity.supportFragmentManager, "")
                }
                2 -> {
                    val exerciseModel = exerciseModels[activity.selectedExercisePosition]
                    val applicationContext = activity.applicationContext
                    val objInfoExercise = exerciseModel.objInfoExercise
                    // The IS_ANIM_3D_ACTIVE flag decides only which details screen opens, because
                    // both intents carry the same two extras.
                    val intent = if (FirebaseRemoteConfig.getInstance()
                            .getBoolean("IS_ANIM_3D_ACTIVE")
                    ) Intent(applicationContext, ExerciseDetails3DActivity::class.java).apply {
                        // The cast requires objInfoExercise to be Serializable at runtime,
                        // otherwise it throws.
                        putExtra("exercicio", objInfoExercise as Serializable)
                        putExtra("indice", 1)
                    }
                    else Intent(applicationContext, ExerciseDetailsActivity::class.java).apply {
                        putExtra("exercicio", objInfoExercise as Serializable)
                        putExtra("indice", 1)
                    }
                    activity.startActivity(intent)
                }
                3 -> {
                    val exerciseModel = exerciseModels[activity.selectedExercisePosition]
                    // The last remaining exercise cannot be removed
                    if (it.exerciseModels.size == 1) {
                        Toast.makeText(
                            activity.applicationContext,
                            R.string.toast_workout_single_exercise_error,
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    val fragmentManager = activity.supportFragmentManager
                    // The dialog supplies deleteFromDb, and that flag is passed unchanged to
                    // removeExercise for the exercise captured above.
                    val removeCallback = app.chronometer.ui.BooleanValueListener { deleteFromDb -> activity.removeExercise(exerciseModel, deleteFromDb) }
                    RemoveExerciseDialogFragment()
                        .also { dialog -> dialog.listener = removeCallback }
                        .show(fragmentManager, "REMOVE_DIALOG")
                }
            }
        }
    }

    override fun reset() {
        // With no service bound, nothing is reloaded.
        activity.assistantService?.loadSettings()
    }

    override fun onContinuousChanged(checked: Boolean) {
        // Turning the toggle off writes nothing, so earlier preference values stay. Turning it on
        // stops the prompt and sets the database change to false.
        if (checked) {
            AppHelpers.saveBooleanPreference(
                activity.applicationContext,
                "ask_change_database_when_move",
                false
            )
            AppHelpers.saveBooleanPreference(
                activity.applicationContext,
                "change_database_when_move",
                false
            )
        }
    }

    override fun onSoundChanged(checked: Boolean) {
        // The move is applied on every change, before any preference is written.
        activity.applyExerciseMove()

        // Unlike the continuous toggle, turning this on sets change_database_when_move to true
        // while still turning the prompt off.
        if (checked) {
            AppHelpers.saveBooleanPreference(
                activity.applicationContext,
                "ask_change_database_when_move",
                false
            )
            AppHelpers.saveBooleanPreference(
                activity.applicationContext, "change_database_when_move", true
            )
        }
    }

}
