package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_HISTORIC_WORKOUT_DAY: a past day repeated as a workout. exercises is JSON;
 * status is a HistoricStatus name.
 */
data class HistoricWorkoutDay(
    var id: String = "",
    var name: String = "",
    var date: Long = 0,
    var exercises: String = "",
    var status: String = HistoricStatus.UNINITIALIZED.name
) : Serializable
