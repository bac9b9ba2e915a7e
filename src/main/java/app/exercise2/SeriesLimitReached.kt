package app.exercise2

/** A free user tried to add a series past the limit of five. */
object SeriesLimitReached : ExerciseAction()
