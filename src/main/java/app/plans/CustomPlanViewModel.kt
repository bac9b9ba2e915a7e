package app.plans

/** The personal plan's view model, under the name the change-routine action reads it by. */
typealias CustomPlanViewModel = com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel
