package workout.freestyle.ui

/** Show the loading state while the workout list is rebuilt. */
class ShowLoadingEvent : FreestyleEvent()
