/*
 * Pairs a message text with its workout message type.
 */
package app.model4

data class WorkoutPhraseModel(
        val message: String,
        val type: WorkoutMessageType
)
