package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_FREESTYLE_WORKOUT_SETTING: the last freestyle workout options, as stored text.
 */
data class FreestyleWorkoutSettings(
    var id: String = "",
    var goalWorkout: String = "",
    var duration: String = "",
    var levelWorkout: String = "",
    var equipmentList: String = "",
    var muscles: String = "",
    var warmUpAndCoolDown: String = ""
) : Serializable
