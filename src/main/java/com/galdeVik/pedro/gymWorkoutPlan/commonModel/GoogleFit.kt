/*
 * Serializable record of an id and a last-sync time, which defaults to -1.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel

import java.io.Serializable

data class GoogleFit(
    var id: String = "",
    var lastSync: Long = -1
) : Serializable
