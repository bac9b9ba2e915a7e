package app.history.calendar

/**
 * The history calendar's days are the finished workouts themselves: the finished-workout click
 * (MultiClickListener) finds the opened day among them by id and hands it to the detail screen.
 */
typealias HistoricDay = com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
