package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_FREESTYLE_WORKOUT_DAY. The three lists are FreestyleWorkoutModel lists as JSON;
 * status is a FreestyleStatus name.
 */
data class FreestyleWorkoutDay(
    var id: String = "",
    var name: String = "",
    var date: Long = 0,
    var warmUpList: String = "",
    var exercises: String = "",
    var coolDownList: String = "",
    var status: String = FreestyleStatus.UNINITIALIZED.name
) : Serializable
