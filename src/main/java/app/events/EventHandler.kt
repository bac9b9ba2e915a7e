package app.events

/** Marks an object that handles screen events through its other callbacks. */
interface EventHandler
