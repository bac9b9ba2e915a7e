/*
 * Serializable yearly summary of workout, calorie, exercise and muscle values.
 */
package app.model5

import java.io.Serializable

data class ResumeModel(
    val year: Int = 2022,
    val workoutCount: Int,
    val caloriesCount: Int,
    val exerciseName: String,
    val muscleName: String
) : Serializable
