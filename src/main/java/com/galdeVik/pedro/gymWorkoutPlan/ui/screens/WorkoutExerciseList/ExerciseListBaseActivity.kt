package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList

import android.content.Context
import base.BaseActivity

/** Base of the exercise-list screen: a BaseActivity that hands out itself as its context. */
abstract class ExerciseListBaseActivity : BaseActivity() {
    fun getActivityContext(): Context = this

    fun activityContext(): Context = this
}
