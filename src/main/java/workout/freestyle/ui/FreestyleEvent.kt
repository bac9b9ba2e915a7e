package workout.freestyle.ui

/**
 * One-off events the freestyle workout view model posts to its screen; the subclasses sit beside
 * this file.
 */
sealed class FreestyleEvent
