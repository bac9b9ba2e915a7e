package app.workout.viewmodel

/** The screen state the workout view models hold in their `state` event (none of them posts one yet). */
sealed class State
