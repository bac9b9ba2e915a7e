package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity

/**
 * The name the live code opens the full workout catalogue under. Its body is the older
 * ui.screens.WorkoutCatalog.All screen.
 */
class AllWorkoutsActivity : com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.All.AllWorkoutsActivity()
