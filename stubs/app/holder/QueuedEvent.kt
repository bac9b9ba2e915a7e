// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (an event waiting in a queue).
package app.holder

class QueuedEvent {
    @JvmField var payload: utils.PendingEvent? = null
}
