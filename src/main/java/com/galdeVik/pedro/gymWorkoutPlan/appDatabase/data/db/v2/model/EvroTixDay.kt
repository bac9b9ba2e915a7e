/*
 * Serializable data holder for one EvroTixDay: an id, phase and workout-day ids, name, week tag,
 * weekday, status and level, all strings defaulting to empty.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

data class EvroTixDay(
    var id: String = "",
    var evroTixPhaseId: String = "",
    var workoutDayId: String = "",
    var name: String = "",
    var tagWeek: String = "",
    var dayOfWeek: String = "",
    var workoutStatus: String = "",
    var workoutLevel: String = ""
) : Serializable
