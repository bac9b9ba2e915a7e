package callbacks

/** The action a dialog runs once its input has been confirmed and saved. */
typealias ConfirmCallback = () -> Unit
