package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import android.content.Context
import android.content.Intent
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.AddExercise.DialogAddExerciseActivity as OlderDialogAddExerciseActivity

/**
 * The name the live code opens the add/edit-exercise dialog under. Its body is the older
 * ui.screens.WorkoutExerciseList.AddExercise screen, which reads "workoutExercise" and
 * "forceChooseExercise" and answers RESULT_OK with the exercise under "exercicio".
 */
class DialogAddExerciseActivity : OlderDialogAddExerciseActivity() {
    init {
        // The older body's screen tracker, from the application component once the context is there.
        addOnContextAvailableListener { screenTracker = (getComponent() as app.di.AppComponent).appModule.analyticsTracker.get() as app.analytics2.FirebaseEventLogger }
    }

    /** The stepped back handling of BackPressCallback type 4: the current step, its toolbar and whether step one closes. */
    var step = 0
    var closeOnStepOne = false
    lateinit var toolbar: androidx.appcompat.widget.Toolbar

    /** The search bar of the picker hands over the id -1: a new exercise is to be created. */
    fun onExercisesSelected(exerciseIds: ArrayList<Int>) {
        if (exerciseIds.contains(-1)) onCreateNewExerciseRequested()
    }

    /** The muscle tags chosen on the muscle picker (e_2 kind 18), which the exercise picker lists by. */
    var muscleFilter = ArrayList<Int>()

    fun applyMuscleFilter(tags: ArrayList<Int>) {
        muscleFilter = tags
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * The callers pass false for showForm only to replace the exercise of an entry: the picker
         * then opens even for an entry that has an id. The older body has no use for the other two.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context?, workoutExercise: WorkoutExercise, isWorkoutRunning: Boolean, showForm: Boolean, isEdit: Boolean = false): Intent =
            (if (showForm) OlderDialogAddExerciseActivity.createChooseIntent(context, workoutExercise)
            else OlderDialogAddExerciseActivity.createEditIntent(context, workoutExercise))
                .setClass(context!!, DialogAddExerciseActivity::class.java)

        @JvmStatic
        fun createIntent(context: Context?, workoutExercise: WorkoutExercise, isWorkoutRunning: Boolean, showForm: Boolean, isEdit: Boolean): Intent =
            newIntent(context, workoutExercise, isWorkoutRunning, showForm, isEdit)
    }
}
