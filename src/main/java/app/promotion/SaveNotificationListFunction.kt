/*
 * Stores the promotion notification list as one JSON string under NOTIFICATION_PROMOTION_LIST_KEY,
 * replacing any earlier list in a single DataStore edit.
 */
package app.promotion

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel

suspend fun DataStore<Preferences>.saveNotificationListOffer(
    notificationList :ArrayList<PromotionNotificationModel>
) {
    edit { settings ->
        val key = stringPreferencesKey("NOTIFICATION_PROMOTION_LIST_KEY")
        // Passing the array class makes Gson emit a JSON array; an empty list stores [].
        val jsonString = Gson().toJson(notificationList.toTypedArray(), Array<PromotionNotificationModel>::class.java)
        settings[key] = jsonString
    }
}
