package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

/**
 * A TABLE_GENERAL_FIREBASE_EVENTS row with its events read out of the JSON.
 */
data class FirebaseEventsGeneralLocal(
    var id: String = "",
    var events: ArrayList<GeneralEventInternal> = arrayListOf()
)
