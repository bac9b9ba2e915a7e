/*
 * Serialises a PromotionModel with Gson and writes it under PROMOTION_MODEL_KEY, so only the
 * latest saved model survives; clearPromotionModel removes that same key.
 */
package app.promotion

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel

suspend fun DataStore<Preferences>.savePromotionModel(
    model: PromotionModel
) {
    edit { settings ->
        val key = stringPreferencesKey("PROMOTION_MODEL_KEY")
        val jsonString = Gson().toJson(model)
        settings[key] = jsonString
    }
}
