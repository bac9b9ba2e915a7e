package app.teldavex

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan

/** Told which workout plan row was tapped. */
typealias PlanSelectionHandler = (WorkoutPlan) -> Unit
