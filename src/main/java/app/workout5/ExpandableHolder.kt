package app.workout5

/** A row holder that can be expanded or collapsed (ClickListenerDispatcher type 8). */
interface ExpandableHolder {
    var isExpanded: Boolean
}
