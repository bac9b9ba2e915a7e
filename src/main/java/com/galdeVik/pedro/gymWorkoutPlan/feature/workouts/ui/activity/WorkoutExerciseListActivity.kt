package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity

/**
 * The name the live code opens the exercise list of a workout day or EvroTix day under (extra
 * "tipoTreino"). Its body is the older ui.screens.WorkoutExerciseList screen.
 */
class WorkoutExerciseListActivity : com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.WorkoutExerciseListActivity()
