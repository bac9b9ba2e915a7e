package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity

/**
 * The name the live code opens a workout category under (extra "idCategoria"). Its body is the
 * older ui.screens.WorkoutCatalog.Category screen.
 */
class WorkoutCategoryActivity : com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutCatalog.Category.WorkoutCategoryActivity()
