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
) : Serializable
