package app.tasks

/** A running background job a screen keeps so it can cancel it (the day list's drag auto-scroll). */
typealias PendingTask = kotlinx.coroutines.Job
