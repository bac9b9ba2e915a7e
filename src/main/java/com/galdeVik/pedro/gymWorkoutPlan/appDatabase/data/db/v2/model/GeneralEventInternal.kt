package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

/**
 * One logged event inside a day's TABLE_GENERAL_FIREBASE_EVENTS row; date is the milliseconds
 * since that day's midnight (the row id).
 */
data class GeneralEventInternal(
    var eventName: String = "",
    var date: Long = 0
)
