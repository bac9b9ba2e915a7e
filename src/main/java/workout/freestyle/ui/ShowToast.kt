/*
 * Event carrying a toast message, typed as DeleteSeriesTutorialEvent, not FreestyleEvent.
 */
package workout.freestyle.ui

data class ShowToast(val message : String) : DeleteSeriesTutorialEvent()
