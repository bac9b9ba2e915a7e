package preferences

import android.content.Context
import app.db.DatabaseHelper

/** How many times an event name was logged, counted in the local table of logged events. */
class EventCounter(private val context: Context) {
    fun getCount(eventName: String): Int = DatabaseHelper(context).countEventOccurrences(eventName)
}
