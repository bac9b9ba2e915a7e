package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_EXPLORE_WORKOUT_DAY: a catalog workout started from explore. exercises is JSON;
 * status is a HistoricStatus name.
 */
data class ExploreWorkoutDay(
    var id: String = "",
    var name: String = "",
    var date: Long = 0,
    var exercises: String = "",
    var status: String = HistoricStatus.UNINITIALIZED.name
) : Serializable {
    companion object {
        /** The exercises JSON as WorkoutExercise rows; an empty string gives an empty list. */
        @JvmStatic
        fun jsonToFinishedExerciseJsonList(json: String): ArrayList<WorkoutExercise> =
            if (json == "") ArrayList()
            else com.google.gson.Gson().fromJson(json, object : com.google.gson.reflect.TypeToken<ArrayList<WorkoutExercise>>() {}.type)
    }
}
