package handlers

/** A handler that an activity result is handed to as it is. */
typealias ResultHandler = (androidx.activity.result.ActivityResult) -> Unit
