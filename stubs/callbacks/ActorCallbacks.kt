// Stand-ins for a renamed coroutine actor's handler types, reached only by core/BodyInfoRepository's kind 12.
package callbacks

/** Told of each message the actor could not deliver, with the cause. */
typealias CreateNoteCallback = (Any?, Throwable?) -> Unit

/** Consumes one message. */
typealias ExerciseClickAction = suspend (Any?) -> Unit
