package clicklisteners

/** The 1RM screen's click listener that takes its binding (type 10 and up: the exercises sheet). */
typealias BindingClickListener = app.workout.ui3.ClickListenerDispatcher
