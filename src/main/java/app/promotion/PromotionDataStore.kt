/*
 * Implements PromotionStore over a preferences DataStore by forwarding to the extension functions
 * that write a PromotionModel or a notification list as Gson JSON strings under fixed keys.
 */
package app.promotion

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel

class PromotionDataStore(val dataStore: DataStore<Preferences>) : PromotionStore {
    suspend fun savePromotionModel(model: PromotionModel) = dataStore.savePromotionModel(model)

    suspend fun saveNotificationList(notificationList: ArrayList<PromotionNotificationModel>) =
        dataStore.saveNotificationListOffer(notificationList)
}
