package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel

/** One-off events EvroTixViewModel sends to its screen (app.model.workout.ShowTutorialEvent is one too). */
abstract class LoginEvent {
    /** A plan exists, so the user may restart it. */
    object RestartAllowed : LoginEvent()
}
