package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_WORKOUT_PLAN. An empty id makes DatabaseHelper.saveWorkoutPlan generate one;
 * tag_app_workout is the catalog plan it was copied from, -1 for the user's own.
 */
data class WorkoutPlan(
    var id: String = "",
    var date: Long = 0,
    var name: String = "",
    var details: String = "",
    var tag_app_workout: Int = -1
) : Serializable {
    /** Set by the plans list when the free plan limit locks this plan; its click then opens the paywall. */
    var isLocked: Boolean = false
}
