/*
 * A preferences DataStore for promotions, created lazily as a single instance for this name on
 * first access from a Context.
 */
package app.promotion

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.promotionsDataStore by preferencesDataStore(
    name = "PROMOTIONS_DATA_STORE_NAME",
)
