package viewcompat

/** The key-event component of an Activity or Dialog (androidx KeyEventDispatcher.Component). */
typealias KeyDispatchComponent = androidx.core.view.KeyEventDispatcher.Component
