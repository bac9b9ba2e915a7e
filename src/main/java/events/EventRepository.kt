package events

import app.db.DatabaseHelper
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.GeneralEventInternal
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.toFirebaseEventsGeneral

/**
 * Keeps the app's analytics events on this device: one TABLE_GENERAL_FIREBASE_EVENTS row per day
 * (today's midnight as id) holding the events logged that day, each with its time since midnight.
 */
class EventRepository(@JvmField val dbHelper: DatabaseHelper) {
    /** Appends the event to today's row and saves the row (the helper mirrors it to the cloud). */
    fun registerEvent(event: String) {
        val today = dbHelper.getFirebaseEventsGeneralLocal(e_2.t().toString())
        today.events.add(GeneralEventInternal(event, e_2.u()))
        dbHelper.saveFirebaseEventsGeneral(toFirebaseEventsGeneral(today))
    }
}
