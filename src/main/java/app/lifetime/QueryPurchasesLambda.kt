package app.lifetime

import android.util.Log
import billing.PurchasesQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LifetimeViewModel.queryPurchases() {
    Log.d(TAG, "queryPurchases: start")

    withContext(Dispatchers.IO) {
        billing.PurchasesQuery()
    }
}
