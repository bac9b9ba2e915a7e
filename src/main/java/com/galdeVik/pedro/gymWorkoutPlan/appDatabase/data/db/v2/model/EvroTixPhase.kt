package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_CUSTOM_WORKOUT_PHASE: one phase of a personal plan, in phasePosition order.
 */
data class EvroTixPhase(
    var id: String = "",
    var evroTixPlanId: String = "",
    var name: String = "",
    var description: String = "",
    var period: String = "",
    var phasePosition: Int = 0
) : Serializable
