package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/** Base of the exercise-list screen: an AppCompat activity that hands out itself as its context. */
abstract class ExerciseListBaseActivity : AppCompatActivity() {
    fun getActivityContext(): Context = this

    fun activityContext(): Context = this
}
