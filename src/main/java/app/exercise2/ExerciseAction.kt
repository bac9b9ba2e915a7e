package app.exercise2

/** What the exercise screens ask for or report: save, replace, delete, open info, a result state. */
abstract class ExerciseAction

/** Show the series tutorial tooltip. */
object ShowTooltipEvent : ExerciseAction()
