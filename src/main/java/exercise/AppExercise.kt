package exercise

import app.workout3.ExerciseModel
import org.json.JSONObject

/** Reads one hit of the exercise-search index into the list's exercise model. */
class AppExercise {
    fun fillWithFirebaseData(hit: JSONObject): ExerciseModel {
        val exercise = hit.optJSONObject("exercise") ?: hit
        return ExerciseModel(
            hit.optString("objectID", ""),
            exercise.optInt("tag", -1),
            -1,
            exercise.optString("name", ""),
            false,
            exercise.optInt("relevancy", 0)
        )
    }
}
