// Stand-in for renamed Facebook SDK (app-event queue) internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.events

/** Why the queued app events are flushed; EventQueue hands it on as the SDK's reason of the same name. */
enum class FlushReason { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }
