package workoutmenu

/**
 * The options menu of a plan day's card under the name EvroTixActivity's card callback
 * (MultiTypeHandler) builds it by: SwitchDispatcher kind 0.
 */
typealias WorkoutMenuClickListener = app.evrotix.ui.SwitchDispatcher
