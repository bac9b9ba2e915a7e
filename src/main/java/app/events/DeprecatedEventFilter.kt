/*
 * Keeps a set of event names flagged as deprecated by a settings query and strips matching entries
 * from a list of log holders. fetchDeprecatedEvents queries settings for the app id, parses a JSON
 * object keyed by event name, and sorts each key into deprecatedEventNames when it is flagged
 * is_deprecated_event, otherwise into deprecatedParams with its deprecated_param names.
 * removeDeprecatedEvents reads only deprecatedEventNames and acts only while filterEnabled is
 * true. Both methods return early when CrashGuard reports the class disabled and hand thrown
 * errors to CrashGuard.
 */
package app.events

import app.common2.GoogleFitLogHolder
import app.core.AppContextProvider
import crashguard.CrashGuard
import app.receiver.AuthenticationTokenHelper
import app.receiver.ButtonClickListener
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * Gate for removeDeprecatedEvents; it starts false, so no entries are removed until it is set
     * to true.
     */
    @JvmField
    var filterEnabled = false
    /**
     * One entry per event not flagged deprecated as a whole, pairing the key with its
     * deprecated_param names, or an empty list when that array is absent.
     */
    @JvmField
    val deprecatedParams = ArrayList<DeprecatedEvent>()
    /**
     * removeDeprecatedEvents drops every log entry whose eventName is in this set.
     */
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<GoogleFitLogHolder>) {
        if (CrashGuard.isDisabled(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!filterEnabled) {
                return
            }
            // Removal goes through the iterator so the list can change while it is walked; for
            // example names [a, b, a] with the set {a} leave [b].
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                if (deprecatedEventNames.contains(iterator.next().eventName)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(DeprecatedEventFilter::class.java, e)
        }
    }

    /**
     * Synchronized on the object so two fetches cannot interleave their clear and add steps.
     */
    @Synchronized
    fun fetchDeprecatedEvents() {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            // A null query result ends the fetch and leaves the existing lists as they were.
            val resultCall = ButtonClickListener.querySettings(AppContextProvider.getAppId(), false) ?: return
            val jsonSettings = resultCall.jsonSettings
            // Null or empty settings also leave the previous lists in place, because the clearing
            // below is skipped.
            if (jsonSettings?.isNotEmpty() == true) {
                val respObj = JSONObject(jsonSettings)
                // Both lists are cleared here, so entries from earlier fetches do not carry over.
                deprecatedParams.clear()
                deprecatedEventNames.clear()
                val keysItr = respObj.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    // optJSONObject returns null if a value is not an object, so only that key is
                    // skipped.
                    val value = respObj.optJSONObject(key)
                    if (value != null) {
                        // optBoolean yields false when the flag is missing, so such events go to
                        // deprecatedParams.
                        if (value.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            val DepPara = value.optJSONArray("deprecated_param")
                            val paraList = ArrayList<String>()
                            val depEvent = DeprecatedEvent()
                            depEvent.eventName = key
                            depEvent.deprecateParams = paraList
                            // Without a deprecated_param array the event keeps the empty paraList
                            // set above.
                            if (DepPara != null) {
                                val itms = AuthenticationTokenHelper.jsonArrayToList(DepPara)
                                depEvent.deprecateParams = itms
                            }
                            deprecatedParams.add(depEvent)
                        }
                    }
                }
            }
        } catch (je: Exception) {
        } catch (e: Throwable) {
            // Exceptions, including JSON parse failures, end in the empty catch above; only other
            // Throwables reach CrashGuard.
            CrashGuard.handleThrowable(this, e)
        }
    }
}
