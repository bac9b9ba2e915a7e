/*
 * Removes the JSON that savePromotionModel stores under PROMOTION_MODEL_KEY, within one DataStore
 * edit; a missing key leaves preferences unchanged.
 */
package app.promotion

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun DataStore<Preferences>.clearPromotionModel() =
    edit {
        it.remove(stringPreferencesKey("PROMOTION_MODEL_KEY"))
    }
