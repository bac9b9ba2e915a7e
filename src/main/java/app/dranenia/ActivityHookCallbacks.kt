package app.dranenia

import app.workout.ui3.TagHourModel

/** Takes the clicked hour tag (ClickListenerDispatcher type 3). */
interface ActivityHookCallbacks {
    val onItemClick: (TagHourModel) -> Unit
}
