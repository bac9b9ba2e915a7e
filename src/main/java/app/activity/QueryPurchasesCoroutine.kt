package app.activity

import kotlinx.coroutines.CoroutineScope

// Queries the purchases through the billing manager
fun BillingViewModel.queryPurchasesCoroutine(): suspend CoroutineScope.() -> Unit = {
    billingManager.queryPurchases()
}
