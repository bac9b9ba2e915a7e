package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity

import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.ExerciseListAdapter
import exerciselist.ExerciseListItem

/**
 * The name the live code opens the exercise list of a workout day or EvroTix day under (extra
 * "tipoTreino"). Its body is the older ui.screens.WorkoutExerciseList screen.
 */
class WorkoutExerciseListActivity : com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.WorkoutExerciseListActivity() {
    init {
        addOnContextAvailableListener(dranenia.ActivityInjector(this, 22))
    }
    private var injected = false

    /** ActivityInjector index 22: fills the older body's trackers and remote config from the application component. */
    override fun initLayout() {
        if (injected) return
        injected = true
        val root = (getComponent() as app.di.AppComponent).appModule
        analyticsTracker = root.analyticsTracker.get() as analytics.AnalyticsTracker
        eventTracker = root.preferenceRepository.get() as metaevents.MetaEventLogger
        remoteConfig = root.remoteConfig.get() as com.google.firebase.remoteconfig.FirebaseRemoteConfig
    }

    // The list, its trackers and its store under the names the row menu (app.editor.SwitchDelegate) reads.
    val listItems: ArrayList<ExerciseListItem> get() = exerciseItems
    val exerciseAdapter: ExerciseListAdapter get() = adapter!!
    val analytics: analytics.AnalyticsTracker get() = analyticsTracker
    val eventLogger get() = eventTracker
    val workoutRepository by lazy { DatabaseHelper(this) }
    // The store and the day's exercises under the names the draggable row adapter (app.workout.exercises.ExerciseAdapter) uses.
    val dbInstance: DatabaseHelper get() = workoutRepository
    val exercises get() = workoutExercises

    /** Opens the exercise picker on the selected entry; the older body's request code 1 brings the result back. */
    fun replaceExercise(exercise: Any?, showForm: Boolean) =
        startActivityForResult(DialogAddExerciseActivity.newIntent(this, workoutExercises[selectedPosition], false, showForm), 1)
}
