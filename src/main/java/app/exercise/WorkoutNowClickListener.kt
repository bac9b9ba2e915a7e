package app.exercise

/** The tap on a "workout now" card (mode 0: the workout id, else the explore day): ActionClickListener. */
typealias WorkoutNowClickListener = ActionClickListener
