package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_EXERCISE_FAVORITE: a user exercise (idExercise) or a catalog one (tag, -1 for
 * none).
 */
data class FavoriteExercise(
    var id: String = "",
    var idExercise: String = "",
    var tag: Int = -1
) : Serializable
