package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

/** The exercise-list sheet's name for its host, the 1RM workout assistant. */
typealias RealTimeWorkoutActivity = WorkoutAssistant1RMActivity
