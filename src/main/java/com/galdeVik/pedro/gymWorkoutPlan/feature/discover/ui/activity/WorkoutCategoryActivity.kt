package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity

/**
 * The name the live code opens a workout category under (extra "idCategoria"). Its body is the
 * older ui.screens.WorkoutCatalog.Category screen.
 */
class WorkoutCategoryActivity : com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Category.WorkoutCategoryActivity() {
    // The category list of the decompiled screen: app.tasks.BackgroundTask kind 9 fills it and
    // app.exercise.WorkoutCategoryAdapter shows it.
    @JvmField val listItems = ArrayList<Any>()
    @JvmField val workouts = ArrayList<Any>()
    @JvmField val adapter = app.exercise.WorkoutCategoryAdapter().also { it.activity = this; it.items = listItems }
}
