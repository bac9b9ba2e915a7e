package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import java.io.Serializable

/**
 * A row of TABLE_GENERAL_FIREBASE_EVENTS: the day's midnight as id and its events as JSON.
 */
data class FirebaseEventsGeneral(
    var id: String = "",
    var events: String = ""
) : Serializable

/** The stored form of a day's events. */
fun toFirebaseEventsGeneral(local: FirebaseEventsGeneralLocal): FirebaseEventsGeneral =
    FirebaseEventsGeneral(local.id, FirebaseEventsGeneralJson.eventsToJson(local.events))
