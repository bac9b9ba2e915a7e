/*
 * Requests that the info screen open for the given serializable exercise data.
 */
package app.exercise2

import java.io.Serializable

data class OpenExerciseInfo(val exerciseInfo: Serializable) : ExerciseAction()
