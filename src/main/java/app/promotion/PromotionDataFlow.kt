package app.promotion

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * What the promotions store holds, as savePromotionModel (kind 1: the promotion) and
 * saveNotificationListOffer (kind 0: its notifications) wrote it; null when nothing is stored.
 */
fun PromotionDataFlow(data: Flow<Preferences>, kind: Int): Flow<Any?> = data.map { settings ->
    if (kind == 1) {
        settings[stringPreferencesKey("PROMOTION_MODEL_KEY")]?.let { Gson().fromJson(it, PromotionModel::class.java) }
    } else {
        settings[stringPreferencesKey("NOTIFICATION_PROMOTION_LIST_KEY")]?.let {
            ArrayList(Gson().fromJson(it, Array<PromotionNotificationModel>::class.java).toList())
        }
    }
}
