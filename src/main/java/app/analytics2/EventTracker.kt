/*
 * Sends each analytics event both to Firebase Analytics and to the app's EventRepository, with a
 * debug log line in between. Purchases take a longer path: a FirebaseEventsPurchase record is
 * built, written to the TABLE_PURCHASE_FIREBASE_EVENTS table through the repository's
 * DatabaseHelper, and then sent to the cloud through CloudSyncHelper unless the helper's
 * syncSuppressed flag is set. Click and parameter events attach a Bundle to the Firebase call, but
 * the repository receives only the event name.
 */
package app.analytics2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import app.db.DatabaseHelper
import app.sync.CloudSyncHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsPurchase
import events.EventRepository

class EventTracker(
    val mFirebaseAnalytics: FirebaseAnalytics,
    val repository: EventRepository,
): FirebaseEventLogger {
    override fun registerSimpleEvent(key: String) {
        mFirebaseAnalytics.logEvent(key, null)
        Log.d("TAG_event", "registerSimpleEvent: " + key)
        repository.registerEvent(key)
    }

    override fun registerPurchaseEvent(sku: String, screen: String) {
        val eventName = "purchase_successful"
        // Firebase gets the purchase event with no parameters; the sku and screen reach only the
        // log, the local row and the cloud document.
        mFirebaseAnalytics.logEvent(eventName, null)
        Log.d("TAG_event", "registerPurchaseEvent: " + eventName + " sku: " + sku + " screen: " + screen)
        val purchase = FirebaseEventsPurchase(
            eventName = eventName,
            date = System.currentTimeMillis(),
            sku = sku,
            screen = screen,
        )
        val dbHelper: DatabaseHelper = repository.dbHelper
        // The handle from readableDatabase also serves the inserts below, and it is closed once
        // the row is written, before the cloud write starts.
        val readableDatabase = dbHelper.readableDatabase
        val values = ContentValues()
        values.put("event_name", purchase.eventName)
        values.put("date", purchase.date)
        values.put("sku", purchase.sku)
        values.put("screen", purchase.screen)
        // A non-empty id takes the second branch, where CONFLICT_REPLACE overwrites a conflicting
        // row instead of failing. The !! throws if generateId returns null.
        if (purchase.id == "") {
            // New record: assign a fresh id before inserting
            purchase.id = DatabaseHelper.generateId()!!
            values.put("id", purchase.id)
            readableDatabase.insert("TABLE_PURCHASE_FIREBASE_EVENTS", null, values)
        } else {
            values.put("id", purchase.id)
            readableDatabase.insertWithOnConflict(
                "TABLE_PURCHASE_FIREBASE_EVENTS", null, values, SQLiteDatabase.CONFLICT_REPLACE
            )
        }
        readableDatabase.close()
        // When syncSuppressed is set, only the local row is kept.
        if (!dbHelper.syncSuppressed) {
            // The record's id doubles as the document id, so the local row and the cloud document
            // share one key.
            CloudSyncHelper.writeDocument(purchase, purchase.id, "TABLE_PURCHASE_FIREBASE_EVENTS")
        }
    }

    /** A tap on an element of a screen: Firebase gets both names, the repository the event. */
    fun registerClickEvent(screen: String, element: String) {
        val bundle = Bundle().also {
            it.putString("screen", screen)
            it.putString("element", element)
        }
        mFirebaseAnalytics.logEvent("click", bundle)
        Log.d("TAG_event", "registerClickEvent: $screen $element")
        repository.registerEvent("click")
    }

    /**
     * paramId becomes the Bundle key and paramValue its int value. For example, (3, "x", "count")
     * sends event "x" with count=3 to Firebase, while the repository records only "x".
     */
    override fun logEventWithParam(paramValue:Int, event: String, paramId: String) {
        val bundle = Bundle().also {
            it.putInt(paramId, paramValue)
        }
        mFirebaseAnalytics.logEvent(event, bundle)
        Log.d("TAG_event", "registerEventWithParam: " + event)
        repository.registerEvent(event)
    }
}
