package app.util

/** The app's preference and bottom-sheet helpers, under the name the history editor uses. */
typealias AppUtils = app.util6.WorkoutUtils
