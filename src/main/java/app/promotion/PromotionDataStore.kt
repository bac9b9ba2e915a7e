package app.promotion

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Wraps the given preferences DataStore as a PromotionStore.
 */
class PromotionDataStore(private val dataStore: DataStore<Preferences>) : PromotionStore
