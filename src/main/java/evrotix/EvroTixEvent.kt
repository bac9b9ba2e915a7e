package evrotix

/** The custom-plan screen's navigation events (EvroTixViewModel.EvroTixEvent). */
typealias EvroTixEvent = com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel.EvroTixEvent
