package app.workout5

/** An adapter that redraws its rows after a holder was expanded or collapsed (ClickListenerDispatcher type 8). */
interface ExpandableAdapter {
    fun refresh()
}
