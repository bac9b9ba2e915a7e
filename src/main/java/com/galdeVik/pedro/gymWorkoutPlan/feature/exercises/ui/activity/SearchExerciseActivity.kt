/*
 * Hosts the exercise search screen: it inflates the view binding, sets it as the content view,
 * tints the status bar and then puts the search fragment into the fragment container.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import base.BaseActivity

import android.os.Bundle
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import com.galdeVik.pedro.gymWorkoutPlan.R
import databinding.ActivitySearchExerciseBinding
import app.exercise.ui.ExerciseSearchFragment

class SearchExerciseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySearchExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, R.color.status_bar)

        // Add the search fragment only on first creation
        if (savedInstanceState == null) {
            // A recreated activity gets its fragment back from the fragment manager, so running
            // this again would stack a second search fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ExerciseSearchFragment.newInstance())
                .commit()
        }
    }
}
