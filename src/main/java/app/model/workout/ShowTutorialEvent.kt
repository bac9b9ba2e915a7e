package app.model.workout

/** Show the plan screen's tutorial overlay. */
object ShowTutorialEvent : com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.LoginEvent()
