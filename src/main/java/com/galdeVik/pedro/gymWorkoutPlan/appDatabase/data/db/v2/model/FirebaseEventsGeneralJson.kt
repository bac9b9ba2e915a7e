package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The JSON form of the events column of TABLE_GENERAL_FIREBASE_EVENTS.
 */
object FirebaseEventsGeneralJson {

    /** A blank text gives an empty list. */
    @JvmStatic
    fun jsonToGeneralEventInternalList(json: String?): ArrayList<GeneralEventInternal> {
        if (json.isNullOrBlank()) return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<GeneralEventInternal>>() {}.type)
            ?: ArrayList()
    }

    @JvmStatic
    fun eventsToJson(events: List<GeneralEventInternal>): String = Gson().toJson(events)
}
