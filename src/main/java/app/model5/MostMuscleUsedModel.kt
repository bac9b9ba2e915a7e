/*
 * Serializable value holding a single muscle name string.
 */
package app.model5

import java.io.Serializable

data class MostMuscleUsedModel(
    val mostMuscleUsed: String
) : Serializable
