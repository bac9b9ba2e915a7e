/*
 * Serializable value pairing an exercise name with its count.
 */
package app.model5

import java.io.Serializable

data class FavoriteExerciseModel(
    val exerciseName: String,
    val exerciseCount: Int
) : Serializable
