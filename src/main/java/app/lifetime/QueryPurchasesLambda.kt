/*
 * Logs a start message, then runs billingManager.queryPurchases on the IO dispatcher, suspending
 * until it returns.
 */
package app.lifetime

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LifetimeViewModel.queryPurchases() {
    Log.d(TAG, "queryPurchases: start")

    withContext(Dispatchers.IO) {
        billingManager.queryPurchases()
    }
}
