package app.workouts.actions

/** The day list's posted jobs (kind 1 scrolls to the end, 2 pulses the last day), under the name the duplicate action posts. */
typealias WorkoutDayListRunnable = WorkoutDayTask
