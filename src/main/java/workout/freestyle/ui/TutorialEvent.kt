package workout.freestyle.ui

/** Show the freestyle workout tutorial. */
object TutorialEvent : FreestyleEvent()
