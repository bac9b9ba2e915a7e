package app.repository

/** The repository the freestyle view model is given (a FreestyleWorkoutRepository), by its interface. */
typealias BaseRepository = app.datasource.FreestyleWorkoutDataSource
