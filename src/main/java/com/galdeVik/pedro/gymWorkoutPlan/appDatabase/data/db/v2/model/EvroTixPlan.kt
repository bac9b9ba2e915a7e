package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_CUSTOM_WORKOUT_PLAN, the personal plan. goalTagList is the goal tags as stored
 * text; an empty id makes DatabaseHelper.saveEvroTixPlan generate one. A lastWorkoutDate of -1
 * marks a plan whose first week EvroTixViewModel has not set up yet.
 */
data class EvroTixPlan(
    var id: String = "",
    var name: String = "",
    var startedDate: Long = 0,
    var goalTagList: String = "",
    var lastWorkoutDate: Long = -1,
    var lastWorkoutId: String = ""
) : Serializable
