package app.callbacks

/** The same dialog-done action as callbacks.ActivityCallback, under the name some callers import. */
typealias ActivityCallback = callbacks.ActivityCallback
